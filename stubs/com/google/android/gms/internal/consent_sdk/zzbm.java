// Stand-in for the consent SDK's internal form-load failure callback (shrunk name consent_sdk.zzbm),
// which reports the error to the dismissed listener.
package com.google.android.gms.internal.consent_sdk;

public final class zzbm {
    public final L2.b_2 listener;

    public zzbm(L2.b_2 listener) {
        this.listener = listener;
    }
}
