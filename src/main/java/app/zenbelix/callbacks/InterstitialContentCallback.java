/*
 * Receives full-screen events for a loaded interstitial ad and mostly logs them. The click and
 * dismiss logs share the activity's lastMenuClickTime as a 1-second throttle. A failed show drops
 * the activity's reference to the ad.
 */
package app.zenbelix.callbacks;

import android.os.SystemClock;
import android.util.Log;

import com.fenmevex.bolitacubana.MainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialContentCallback extends FullScreenContentCallback {

    public final MainActivity activity;

    public InterstitialContentCallback(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        // Events less than 1000 ms after lastMenuClickTime are ignored, so a dismiss 400 ms after
        // a click logs nothing. RateOrUpdateClickListener also writes this time, so a recent
        // dialog tap can suppress these logs.
        if (SystemClock.elapsedRealtime() - activity.lastMenuClickTime < 1000L) {
            return;
        }
        activity.lastMenuClickTime = SystemClock.elapsedRealtime();
        Log.d("AdMob", "Ad was clicked.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        if (SystemClock.elapsedRealtime() - activity.lastMenuClickTime < 1000L) {
            return;
        }
        activity.lastMenuClickTime = SystemClock.elapsedRealtime();
        Log.d("AdMob", "Ad dismissed fullscreen content.");
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError e) {
        Log.w("AdMob", "Ad failed to show fullscreen content.");
        // Only this event clears interstitialAd; a dismiss leaves the reference set.
        activity.interstitialAd = null;
    }

    @Override
    public final void onAdImpression() {
        Log.d("AdMob", "Ad recorded an impression.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("AdMob", "Ad showed fullscreen content.");
    }
}
