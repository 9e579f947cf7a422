// Stand-in for Firebase Crashlytics (no Firebase here): reports are logged, nothing is sent.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void sendUnsentReports() {
        Log.d(TAG, "No Crashlytics service here; no reports sent");
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "Recorded exception", throwable);
    }
}
