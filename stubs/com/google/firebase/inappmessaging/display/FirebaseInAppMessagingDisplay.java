// Stand-in for In-App Messaging Display: its bindFiamToActivity lambda (a) logs; nothing is shown.
package com.google.firebase.inappmessaging.display;

import android.app.Activity;
import android.util.Log;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.InAppMessage;

public class FirebaseInAppMessagingDisplay {
    public static void a(FirebaseInAppMessagingDisplay display, Activity activity, InAppMessage message,
                         FirebaseInAppMessagingDisplayCallbacks callbacks) {
        Log.d("FIAM.Display", "No in-app message display here; " + message + " not shown on " + activity);
    }
}
