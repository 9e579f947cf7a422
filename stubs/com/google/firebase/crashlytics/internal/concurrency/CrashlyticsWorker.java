// Stand-in for Crashlytics' CrashlyticsWorker: the lambdas of submit(Runnable) (d) and submitTaskOnSuccess (e).
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Task continuations: d runs its runnable inline; e forwards success, failure or cancellation.
 */
public final class CrashlyticsWorker {
    private CrashlyticsWorker() {
    }

    public static Task<Object> d(Runnable runnable, Task<?> previous) {
        runnable.run();
        return Tasks.forResult(null);
    }

    public static Task<Object> e(SuccessContinuation<Object, Object> continuation, Task<Object> previous) throws Exception {
        if (previous.isSuccessful()) {
            return continuation.then(previous.getResult());
        }
        return previous.getException() != null ? Tasks.forException(previous.getException()) : Tasks.forCanceled();
    }
}
