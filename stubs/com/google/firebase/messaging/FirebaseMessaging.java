// Stand-in for Firebase Cloud Messaging (no messaging service here): topic requests complete as not successful.
package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseMessaging {
    private static final String TAG = "FirebaseMessaging";
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        // Needs no FirebaseApp here; the library's getInstance goes through the default
        // FirebaseApp and throws if that is not initialized.
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        Log.d(TAG, "No messaging service here; not subscribed to " + topic);
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        Log.d(TAG, "No messaging service here; not unsubscribed from " + topic);
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
