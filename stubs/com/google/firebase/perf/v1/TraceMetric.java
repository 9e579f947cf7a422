// Stand-in for Firebase Performance's TraceMetric (a protobuf message): a type only.
package com.google.firebase.perf.v1;

public class TraceMetric {
}
