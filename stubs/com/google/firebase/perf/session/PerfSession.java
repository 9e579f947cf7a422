// Stand-in for Firebase Performance's PerfSession: a type only.
package com.google.firebase.perf.session;

public class PerfSession {
}
