// Stand-in for the consent SDK's internal form-loaded callback (shrunk name consent_sdk.zzbl),
// which would show a loaded form; no form is ever loaded here.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

public final class zzbl {
    public zzbl(Activity activity, L2.b_2 listener) {
    }
}
