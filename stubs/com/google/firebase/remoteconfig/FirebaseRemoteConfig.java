// Stand-in for Firebase Remote Config (no Firebase here): its activation lambda (d) activates nothing.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {
    public static Task<Boolean> d(Task<?> configs, Task<?> task) {
        return Tasks.forResult(false);
    }
}
