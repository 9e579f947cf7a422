// Stand-in for Crashlytics' RemoteConfigDeferredProxy: its registration lambda (a) only logs (no Remote Config here).
package com.google.firebase.crashlytics.internal;

import android.util.Log;

import com.google.firebase.inject.Provider;

public class RemoteConfigDeferredProxy {
    public static void a(CrashlyticsRemoteConfigListener listener, Provider<?> provider) {
        Log.d("FirebaseCrashlytics", "No Remote Config here; rollouts listener not registered");
    }
}
