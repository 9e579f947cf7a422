// Stand-in for Remote Config's ConfigRealtimeHttpClient (no Remote Config service here): its connection lambda (a) fails.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class ConfigRealtimeHttpClient {
    public static Task<Object> a(ConfigRealtimeHttpClient client, Task<?> installationTask, Task<?> task) {
        return Tasks.forException(new IOException("No Remote Config realtime service here"));
    }
}
