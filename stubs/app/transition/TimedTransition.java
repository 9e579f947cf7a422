// Stand-in for the seekable side of androidx.transition's Transition (total duration, play time).
package app.transition;

/**
 * A transition that can be set to a play time within its total duration.
 */
public abstract class TimedTransition {
    public long totalDuration;

    /** Moves every animator to playTime; lastPlayTime is the time it was at before. */
    public abstract void setCurrentPlayTime(long playTime, long lastPlayTime);
}
