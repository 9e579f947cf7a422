/*
 * Builds Holder instances around a thread-safe androidx pool; every holder shares the one
 * defaultError handler.
 */
package app.request;

import androidx.core.util.Pools;

import base.Holder;
import shared.KindHandler;

public abstract class RequestFactory {
    public static final KindHandler defaultError = new KindHandler(10);

    public static Holder create(int maxPoolSize, Creator creator) {
        // The androidx pool rejects a maxPoolSize of zero or less with IllegalArgumentException.
        return new Holder(new Pools.SynchronizedPool<>(maxPoolSize), creator, defaultError, 3, false);
    }
}
