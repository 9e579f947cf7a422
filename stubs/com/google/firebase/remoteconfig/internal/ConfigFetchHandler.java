// Stand-in for Remote Config's ConfigFetchHandler (no Remote Config service here): its task lambdas b, c, d; fetches fail.
package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.Date;
import java.util.Map;

public class ConfigFetchHandler {
    public static class FetchResponse {
    }

    public static Task<FetchResponse> b(FetchResponse response, ConfigContainer container) {
        return Tasks.forResult(response);
    }

    public static Task<?> c(ConfigFetchHandler handler, Date fetchTime, Task<?> task) {
        // Unlike the library, no last-fetch status or time is stored; the task is only logged and
        // passed through.
        Log.d("FirebaseRemoteConfig", "Fetch at " + fetchTime + " successful: " + task.isSuccessful());
        return task;
    }

    public static Task<FetchResponse> d(ConfigFetchHandler handler, Map<String, String> customHeaders, Task<?> task) {
        return Tasks.forException(new IOException("No Remote Config service here"));
    }
}
