// Stand-in for Crashlytics' SessionReportingCoordinator: persistEvent lambda (a) and send-complete lambda (b) log only.
package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public class SessionReportingCoordinator {
    private static final String TAG = "FirebaseCrashlytics";

    public static void a(SessionReportingCoordinator coordinator, CrashlyticsReport.Session.Event event, String sessionId,
                         boolean highPriority) {
        Log.d(TAG, "No Crashlytics service here; event of session " + sessionId + " not persisted");
    }

    /** Whether the report was sent. */
    public static boolean b(SessionReportingCoordinator coordinator, Task<?> task) {
        // On success nothing more happens here, unlike the library, which also deletes the sent
        // report's file before returning true.
        Log.d(TAG, "Report send complete, successful: " + task.isSuccessful());
        return task.isSuccessful();
    }
}
