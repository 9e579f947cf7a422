// Stand-in for the consent SDK's internal entry point (shrunk name consent_sdk.zza): zzb() gives
// the consent information, zzc() the form loader.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class zza {
    private final Activity activity;

    private zza(Activity activity) {
        this.activity = activity;
    }

    public static zza zza(Activity activity) {
        return new zza(activity);
    }

    public ConsentInformation zzb() {
        return UserMessagingPlatform.getConsentInformation(activity);
    }

    public zzbn zzc() {
        return new zzbn();
    }
}
