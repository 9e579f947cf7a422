// Stand-in for androidx.transition's Transition.SeekController: the fields the merged code uses.
package app.transition;

/**
 * Drives a transition by play time instead of letting its animators run: target is the transition
 * sought, currentPlayTime the time it was set to, and ready is set once its animators are prepared.
 */
public final class SeekController {
    public TimedTransition target;
    public long currentPlayTime;
    public boolean ready;
}
