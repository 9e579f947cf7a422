// Stand-in for androidx.transition's Transition.TransitionNotification (ON_CANCEL, ON_END).
package app.transition;

/**
 * What Transition.notifyListeners tells its listeners.
 */
public enum TransitionEvent {
    /**
     * No start, pause or resume events exist here, unlike androidx's notifications.
     */
    CANCEL,
    END
}
