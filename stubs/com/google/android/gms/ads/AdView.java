// Stand-in for Google Mobile Ads' AdView: a plain FrameLayout that never reaches a network and
// never fills a banner; only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** No ad is ever served here: the listener hears of a load failure at once. */
    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(new LoadAdError(3, "No fill", "stand-in"));
        }
    }

    public String getAdUnitId() {
        // Always null; Mobile Ads gives the ad unit id the view was set up with.
        return null;
    }
}
