// Stand-in for Remote Config's ConfigGetParameterHandler: its callListeners lambda (a).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.BiConsumer;

public class ConfigGetParameterHandler {
    public static void a(BiConsumer<String, ConfigContainer> listener, String key, ConfigContainer container) {
        listener.accept(key, container);
    }
}
