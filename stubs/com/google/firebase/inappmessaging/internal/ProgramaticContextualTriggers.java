// Stand-in for In-App Messaging's ProgramaticContextualTriggers: its Listener.
package com.google.firebase.inappmessaging.internal;

public class ProgramaticContextualTriggers {
    public interface Listener {
        void onEventTrigger(String trigger);
    }
}
