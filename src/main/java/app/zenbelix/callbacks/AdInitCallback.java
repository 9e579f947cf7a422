/*
 * Runs when the Mobile Ads SDK reports that initialization is complete. It marks the activity
 * ready for ads, builds the shared AdRequest with the given extras bundle attached for the AdMob
 * adapter, and then starts loading.
 */
package app.zenbelix.callbacks;

import android.os.Bundle;
import android.util.Log;

import com.fenmevex.bolitacubana.MainActivity;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitCallback implements OnInitializationCompleteListener {

    public final MainActivity activity;
    public final Bundle extras;

    public AdInitCallback(MainActivity activity, Bundle extras) {
        this.activity = activity;
        this.extras = extras;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Log.d("AdMob", "Ads Running");
        // loadAds() runs only after both the ready flag and adRequest have been set.
        activity.adRequestReady.set(true);
        activity.adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        activity.loadAds();
    }
}
