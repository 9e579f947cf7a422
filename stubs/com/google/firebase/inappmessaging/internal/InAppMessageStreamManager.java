// Stand-in for In-App Messaging's InAppMessageStreamManager: the containsTriggeringCondition lambda (j).
package com.google.firebase.inappmessaging.internal;

import campaigns.CampaignContent;

public class InAppMessageStreamManager {
    public static boolean j(String event, CampaignContent content) {
        return content != null && content.triggers.contains(event);
    }
}
