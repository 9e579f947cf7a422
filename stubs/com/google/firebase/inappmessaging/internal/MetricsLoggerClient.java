// Stand-in for In-App Messaging's MetricsLoggerClient: its EngagementMetricsLoggerInterface.
package com.google.firebase.inappmessaging.internal;

public class MetricsLoggerClient {
    public interface EngagementMetricsLoggerInterface {
        void logEvent(byte[] bytes);
    }
}
