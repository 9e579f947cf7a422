// Stand-in for an R8-merged Kotlin parameter null check hosted in a Mobile Ads package: an enum unboxed to int, 0 meaning null.
package com.google.android.gms.ads.nonagon.signalgeneration;

public final class a_2 {
    private a_2() {
    }

    public static void j(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
