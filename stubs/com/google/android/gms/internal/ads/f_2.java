// Stand-in for an R8 outline hosted in a Mobile Ads package: LocaleList.equals, as
// PrecomputedTextCompat.Params compares text locales. Only the members this app's merged code calls.
package com.google.android.gms.internal.ads;

import android.os.LocaleList;

public final class f_2 {
    public static boolean z(LocaleList a, LocaleList b) {
        return a.equals(b);
    }
}
