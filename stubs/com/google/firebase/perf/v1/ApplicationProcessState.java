// Stand-in for Firebase Performance's ApplicationProcessState (a protobuf message): a type only.
package com.google.firebase.perf.v1;

public class ApplicationProcessState {
}
