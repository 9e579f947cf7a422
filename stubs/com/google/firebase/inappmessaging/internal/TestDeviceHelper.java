// Stand-in for In-App Messaging's TestDeviceHelper: processCampaignFetch logs.
package com.google.firebase.inappmessaging.internal;

import android.util.Log;

import fetch.CampaignsResponse;

public class TestDeviceHelper {
    public void processCampaignFetch(CampaignsResponse response) {
        Log.d("FIAM.Headless", "Campaign fetch processed; not a test device");
    }
}
