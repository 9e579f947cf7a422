// Stand-in for Firebase Performance's SessionManager (no Firebase here): its gauge-metadata lambda (a) logs.
package com.google.firebase.perf.session;

import android.content.Context;
import android.util.Log;

public class SessionManager {
    public static void a(SessionManager manager, Context context, PerfSession session) {
        Log.d("FirebasePerformance", "No Performance service here; gauge metadata not logged");
    }
}
