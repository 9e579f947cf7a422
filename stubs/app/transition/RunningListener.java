// Stand-in for the listener of androidx.transition's TransitionManager.MultiListener.
package app.transition;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

/**
 * Takes a transition off its scene root's running list when it ends.
 */
public final class RunningListener {
    public final TransitionStarter starter;
    public final ArrayMap<ViewGroup, ArrayList<Transition>> runningTransitions;

    public RunningListener(TransitionStarter starter, ArrayMap<ViewGroup, ArrayList<Transition>> runningTransitions) {
        this.starter = starter;
        this.runningTransitions = runningTransitions;
    }

    public void onTransitionEnd(Transition transition) {
        ArrayList<Transition> current = runningTransitions.get(starter.sceneRoot);
        if (current != null) {
            current.remove(transition);
        }
        transition.listeners.remove(this);
    }
}
