// Stand-in for In-App Messaging's ProxyAnalyticsConnector: its connector-available lambda (a) logs (no analytics here).
package com.google.firebase.inappmessaging.internal;

import android.util.Log;

import com.google.firebase.inject.Provider;

public class ProxyAnalyticsConnector {
    public static void a(ProxyAnalyticsConnector connector, Provider<?> provider) {
        Log.d("FIAM.Headless", "Analytics connector available");
    }
}
