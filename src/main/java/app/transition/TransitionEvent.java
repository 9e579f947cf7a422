package app.transition;

/**
 * What Transition.notifyListeners tells its listeners.
 */
public enum TransitionEvent {
    CANCEL,
    END
}
