// Stand-in for Firebase Performance's TransportManager (no Firebase here): its log lambdas (c, d, f) drop the metric.
package com.google.firebase.perf.transport;

import android.util.Log;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.TraceMetric;

/**
 * Each static method ignores all three arguments and writes one debug line under the
 * FirebasePerformance tag, where Firebase Performance would pass the metric on for upload.
 */
public class TransportManager {
    private static final String TAG = "FirebasePerformance";

    public static void c(TransportManager manager, TraceMetric metric, ApplicationProcessState state) {
        Log.d(TAG, "No Performance service here; trace metric dropped");
    }

    public static void d(TransportManager manager, NetworkRequestMetric metric, ApplicationProcessState state) {
        Log.d(TAG, "No Performance service here; network request metric dropped");
    }

    public static void f(TransportManager manager, GaugeMetric metric, ApplicationProcessState state) {
        Log.d(TAG, "No Performance service here; gauge metric dropped");
    }
}
