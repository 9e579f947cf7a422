// Stand-in for Crashlytics' CrashlyticsReport: the Session.Event type only.
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {
    public abstract static class Session {
        public abstract static class Event {
        }
    }
}
