// Stand-in for In-App Messaging's ProgrammaticContextualTriggerFlowableModule: emit a trigger (a), listen for triggers (b).
package com.google.firebase.inappmessaging.internal.injection.modules;

import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;

import emitter.BufferedEmitter;
import stream.EventSink;

public class ProgrammaticContextualTriggerFlowableModule {
    public ProgramaticContextualTriggers.Listener listener;

    public static void a(EventSink emitter, String trigger) {
        emitter.onNext(trigger);
    }

    public static void b(ProgrammaticContextualTriggerFlowableModule module, BufferedEmitter emitter) {
        // The listener goes into this module's field; the library instead sets it on a
        // ProgramaticContextualTriggers instance.
        module.listener = trigger -> a(emitter, trigger);
    }
}
