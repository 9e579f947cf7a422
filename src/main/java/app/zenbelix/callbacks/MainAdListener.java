/*
 * Listens to the activity's AdView. It reloads the shared AdRequest after an ad closes, resets ads
 * when a load fails, and logs an ad_impression analytics event with ad unit and request details.
 * On load it shows the view only when adViewLoading is set. Click and close share lastUpdateTime
 * as a throttle: 1000 ms for clicks and 250 ms for closes.
 */
package app.zenbelix.callbacks;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.fenmevex.bolitacubana.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public final class MainAdListener extends AdListener {

    public final MainActivity activity;

    public MainAdListener(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        // A click under 1000 ms after lastUpdateTime does nothing. Otherwise only the time is
        // updated, and that update then counts against the 250 ms close check.
        if (SystemClock.elapsedRealtime() - activity.lastUpdateTime < 1000L) {
            return;
        }
        activity.lastUpdateTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onAdClosed() {
        if (SystemClock.elapsedRealtime() - activity.lastUpdateTime < 250L) {
            return;
        }
        activity.lastUpdateTime = SystemClock.elapsedRealtime();
        // adRequest stays null until AdInitCallback builds it, so a close before that reloads
        // nothing.
        final AdRequest adRequest = activity.adRequest;
        if (adRequest != null) {
            activity.adView.loadAd(adRequest);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.w("AdMob", "Ads Error");
        activity.resetAds();
    }

    @Override
    public final void onAdImpression() {
        final Bundle params = new Bundle();
        params.putString("AdUnitId", activity.adView.getAdUnitId());
        params.putString("ContentUrl", activity.adRequest.getContentUrl());
        // AdString is added only when it is non-null, so the event omits that key rather than
        // carrying a null value.
        if (activity.adRequest.getAdString() != null) {
            params.putString("AdString", activity.adRequest.getAdString());
        }
        activity.analytics.logEvent("ad_impression", params);
        Log.d("AdMob", "Ads impression");
    }

    @Override
    public final void onAdLoaded() {
        Log.d("AdMob", "Ads Loaded");
        if (activity.adView != null) {
            // The view becomes visible only while adViewLoading is true; otherwise a loaded ad
            // keeps its current visibility.
            if (activity.adViewLoading.get()) {
                activity.adView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onAdOpened() {
    }
}
