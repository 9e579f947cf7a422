package app.transition;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import com.fenmevex.bolitacubana.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Starts delayed transitions on scene roots and keeps track of the transitions
 * running on each scene root.
 */
public abstract class TransitionManager {

    /**
     * Used when no transition is passed. Like any other, it goes through clone() before use.
     */
    public static final DefaultTransition defaultTransition = new DefaultTransition();

    // Running transitions per scene root, held weakly for each thread
    public static final ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>>
            runningTransitions = new ThreadLocal<>();

    // Scene roots whose transition waits for the next draw
    public static final ArrayList<ViewGroup> pendingSceneRoots = new ArrayList<>();

    /**
     * Captures the current state of the scene root and starts the transition
     * (or the default one when none is given) before the next draw.
     */
    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
        // At most one pending transition per root. A call while one is pending, or before the root
        // is laid out, is ignored and its transition dropped.
        if (!pendingSceneRoots.contains(sceneRoot) && sceneRoot.isLaidOut()) {
            pendingSceneRoots.add(sceneRoot);
            if (transition == null) {
                transition = defaultTransition;
            }
            // Everything after this works on the result of clone(), not on the object passed in.
            transition = transition.clone();
            sceneChangeSetup(sceneRoot, transition);
            // Clearing the tag keeps sceneChangeSetup from throwing on later calls for this root.
            sceneRoot.setTag(R.id.transition_current_scene, null);
            // Set up listener for pre-draw listener
            TransitionStarter listener = new TransitionStarter();
            listener.transition = transition;
            listener.sceneRoot = sceneRoot;
            // Both registrations use the same listener. Whichever callback fires first removes
            // both.
            sceneRoot.addOnAttachStateChangeListener(listener);
            sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
        }
    }

    /**
     * Returns the current set of running transitions.
     */
    public static ArrayMap<ViewGroup, ArrayList<Transition>> getRunningTransitions() {
        // Kept per thread and weakly held. Once collected, a new empty map replaces it and the
        // earlier running entries are no longer tracked.
        WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>> reference =
                TransitionManager.runningTransitions.get();
        if (reference != null) {
            ArrayMap<ViewGroup, ArrayList<Transition>> transitions = reference.get();
            if (transitions != null) {
                return transitions;
            }
        }
        ArrayMap<ViewGroup, ArrayList<Transition>> transitions = new ArrayMap<>(0);
        TransitionManager.runningTransitions.set(new WeakReference<>(transitions));
        return transitions;
    }

    /**
     * Pauses transitions already running on the root before capturing start values. Throws
     * ClassCastException if the root still carries a current-scene tag.
     */
    public static void sceneChangeSetup(ViewGroup sceneRoot, Transition transition) {

        // Pause running transitions, then capture current values
        ArrayList<Transition> runningTransitions = getRunningTransitions().get(sceneRoot);
        if (runningTransitions != null && runningTransitions.size() > 0) {
            for (Transition runningTransition : runningTransitions) {
                runningTransition.pause(sceneRoot);
            }
        }
        if (transition != null) {
            transition.captureValues(sceneRoot, true);
        }

        // No scene type exists here, so any stored current scene has the wrong type
        if (sceneRoot.getTag(R.id.transition_current_scene) != null) {
            throw new ClassCastException();
        }
    }
}
