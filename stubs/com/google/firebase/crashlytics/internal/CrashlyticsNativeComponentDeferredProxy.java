// Stand-in for Crashlytics' CrashlyticsNativeComponentDeferredProxy: its component-available lambda (b) only logs.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

import com.google.firebase.inject.Provider;

public class CrashlyticsNativeComponentDeferredProxy {
    public static void b(CrashlyticsNativeComponentDeferredProxy proxy, Provider<?> provider) {
        Log.d("FirebaseCrashlytics", "Crashlytics native component now available.");
    }
}
