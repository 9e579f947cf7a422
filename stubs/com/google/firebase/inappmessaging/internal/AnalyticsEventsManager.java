// Stand-in for In-App Messaging's AnalyticsEventsManager: updateContextualTriggers logs.
package com.google.firebase.inappmessaging.internal;

import android.util.Log;

import fetch.CampaignsResponse;

/**
 * Logs only; the library registers triggers.
 */
public class AnalyticsEventsManager {
    public void updateContextualTriggers(CampaignsResponse response) {
        Log.d("FIAM.Headless", "No analytics here; contextual triggers not updated");
    }
}
