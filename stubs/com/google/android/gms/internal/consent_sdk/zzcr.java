// Stand-in for the consent SDK's internal main-thread check (shrunk name consent_sdk.zzcr).
package com.google.android.gms.internal.consent_sdk;

public final class zzcr {
    private zzcr() {
    }

    public static void zza() {
    }
}
