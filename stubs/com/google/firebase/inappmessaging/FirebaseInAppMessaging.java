// Stand-in for Firebase In-App Messaging (no Firebase here): the triggerInAppMessage reference (a) logs the message.
package com.google.firebase.inappmessaging;

import android.util.Log;

import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;

public class FirebaseInAppMessaging {
    public static void a(FirebaseInAppMessaging inAppMessaging, TriggeredInAppMessage message) {
        Log.d("FIAM.Headless", "No in-app message display here; dropped " + message);
    }
}
