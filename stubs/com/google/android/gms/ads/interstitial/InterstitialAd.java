// Stand-in for Google Mobile Ads' InterstitialAd: load() never fills and reports a load failure
// at once, with no network; only the members this app calls.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill", "stand-in"));
    }

    public abstract void setImmersiveMode(boolean immersiveMode);

    public abstract void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback);
}
