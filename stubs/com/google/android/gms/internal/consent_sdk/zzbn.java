// Stand-in for the consent SDK's internal form loader (shrunk name consent_sdk.zzbn): no form is
// available here, so the failure side hears of it at once.
package com.google.android.gms.internal.consent_sdk;

public final class zzbn {
    public void zzb(zzbl onLoaded, zzbm onFailure) {
        onFailure.listener.a(new L2.i_2(2, "No consent form available"));
    }
}
