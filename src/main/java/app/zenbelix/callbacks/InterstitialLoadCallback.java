/*
 * Handles the result of an interstitial load. On success it stores the ad in the activity, turns
 * on immersive mode, sets adLoading to true and attaches an InterstitialContentCallback. On
 * failure it logs the error and sets adLoading to false. Both paths do nothing once binding is
 * null, which leaves adLoading unchanged.
 */
package app.zenbelix.callbacks;

import android.util.Log;

import com.fenmevex.bolitacubana.MainActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final MainActivity activity;

    public InterstitialLoadCallback(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        if (activity.binding != null) {
            Log.d("AdMob", loadAdError.toString());
            activity.adLoading.set(false);
        }
    }

    @Override
    public final void onAdLoaded(final InterstitialAd interstitialAd) {
        if (activity.binding != null) {
            activity.interstitialAd = interstitialAd;
            Log.i("AdMob", "onAdLoaded");
            // adLoading becomes true only when an application context exists and the stored ad is
            // non-null; otherwise the ad is kept without its callback or immersive mode.
            if (activity.getApplicationContext() != null) {
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.setImmersiveMode(true);
                    activity.adLoading.set(true);
                    activity.interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(activity));
                }
            }
        }
    }
}
