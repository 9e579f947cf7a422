// Stand-in for Google Mobile Ads' AdMobAdapter: only its class literal is used, as the key of the
// request's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
