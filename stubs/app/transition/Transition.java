// Stand-in for androidx.transition's Transition engine: capture, match, animate, seek.
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import common.TransitionValuesMaps;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Captures properties of the views under a scene root before and after a change, and animates
 * between them. A subclass says what to capture and which animator a start/end pair gets; either
 * side of a pair is null for a view that appeared or went away.
 */
public abstract class Transition extends TimedTransition implements Cloneable {
    // Animators of all transitions on this thread, from creation until they end
    private static final ThreadLocal<ArrayMap<Animator, TransitionInfo>> runningAnimatorsOnThread =
            new ThreadLocal<>();

    /** Match passes in order: 1 view instance, 2 transition name, 3 view id, 4 item id. */
    public int[] matchOrder = {2, 1, 3, 4};
    public TransitionValuesMaps startValues = new TransitionValuesMaps();
    public TransitionValuesMaps endValues = new TransitionValuesMaps();
    // Matched pairs: the same index in both lists, null for the side that has no view
    public ArrayList<TransitionValues> startValuesList;
    public ArrayList<TransitionValues> endValuesList;
    // Created and not yet run
    public ArrayList<Animator> pendingAnimators = new ArrayList<>();
    // Run and not yet ended
    public ArrayList<Animator> runningAnimators = new ArrayList<>();
    public ArrayList<RunningListener> listeners = new ArrayList<>();
    public SeekController seekController;
    public boolean ended;

    public abstract void captureProperties(TransitionValues values);

    public abstract Animator createAnimator(ViewGroup sceneRoot, TransitionValues start, TransitionValues end);

    public static ArrayMap<Animator, TransitionInfo> getRunningAnimators() {
        ArrayMap<Animator, TransitionInfo> animators = runningAnimatorsOnThread.get();
        if (animators == null) {
            animators = new ArrayMap<>();
            runningAnimatorsOnThread.set(animators);
        }
        return animators;
    }

    /** A copy with nothing captured, created, running or listening yet. */
    @Override
    public Transition clone() {
        try {
            Transition clone = (Transition) super.clone();
            clone.startValues = new TransitionValuesMaps();
            clone.endValues = new TransitionValuesMaps();
            clone.startValuesList = null;
            clone.endValuesList = null;
            clone.pendingAnimators = new ArrayList<>();
            clone.runningAnimators = new ArrayList<>();
            clone.listeners = new ArrayList<>();
            clone.seekController = null;
            clone.ended = false;
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public Transition addListener(RunningListener listener) {
        listeners.add(listener);
        return this;
    }

    public void notifyListeners(Transition transition, TransitionEvent event, boolean isReversed) {
        // Only END reaches the listeners here, and isReversed is ignored; androidx passes every
        // notification, CANCEL among them, to each listener.
        if (event == TransitionEvent.END) {
            for (RunningListener listener : new ArrayList<>(listeners)) {
                listener.onTransitionEnd(transition);
            }
        }
    }

    /** Every view is a target: this engine has no target or exclude lists. */
    public boolean isValidTarget(View view) {
        return true;
    }

    /** Captures every view below sceneRoot (and sceneRoot itself if it has a parent). */
    public void captureValues(ViewGroup sceneRoot, boolean start) {
        clearValues(start);
        captureHierarchy(sceneRoot, start ? startValues : endValues);
    }

    private void captureHierarchy(View view, TransitionValuesMaps maps) {
        if (view.getParent() instanceof ViewGroup) {
            TransitionValues values = new TransitionValues(view);
            captureProperties(values);
            maps.viewValues.put(view, values);
            // A view id or transition name that two views share matches neither of them.
            int id = view.getId();
            if (id >= 0) {
                maps.idValues.put(id, maps.idValues.indexOfKey(id) >= 0 ? null : view);
            }
            String name = view.getTransitionName();
            if (name != null) {
                maps.nameValues.put(name, maps.nameValues.containsKey(name) ? null : view);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                captureHierarchy(group.getChildAt(i), maps);
            }
        }
    }

    public void clearValues(boolean start) {
        if (start) {
            startValues = new TransitionValuesMaps();
            startValuesList = null;
        } else {
            endValues = new TransitionValuesMaps();
            endValuesList = null;
        }
    }

    public TransitionValues getTransitionValues(View view, boolean start) {
        return (start ? startValues : endValues).viewValues.get(view);
    }

    /** The values matched with view's values on the other side (view in start when viewInStart). */
    public TransitionValues getMatchedTransitionValues(View view, boolean viewInStart) {
        ArrayList<TransitionValues> lookIn = viewInStart ? startValuesList : endValuesList;
        if (lookIn == null) {
            return null;
        }
        for (int i = 0; i < lookIn.size(); i++) {
            TransitionValues values = lookIn.get(i);
            if (values != null && values.view == view) {
                return (viewInStart ? endValuesList : startValuesList).get(i);
            }
        }
        return null;
    }

    /** True when both sides exist and any captured property changed. */
    public boolean isTransitionRequired(TransitionValues start, TransitionValues end) {
        if (start == null || end == null) {
            return false;
        }
        for (String key : start.values.keySet()) {
            if (!Objects.equals(start.values.get(key), end.values.get(key))) {
                return true;
            }
        }
        return false;
    }

    /** Transitions are not nested here, so each is its own root. */
    public Transition getRootTransition() {
        return this;
    }

    public void createAnimators(ViewGroup sceneRoot, TransitionValuesMaps startMaps, TransitionValuesMaps endMaps,
            ArrayList<TransitionValues> startList, ArrayList<TransitionValues> endList) {
        for (int i = 0; i < startList.size(); i++) {
            TransitionValues start = startList.get(i);
            TransitionValues end = endList.get(i);
            if ((start == null && end == null) || (start != null && end != null && !isTransitionRequired(start, end))) {
                continue;
            }
            Animator animator = createAnimator(sceneRoot, start, end);
            if (animator != null) {
                View view = end != null ? end.view : start.view;
                getRunningAnimators().put(animator, new TransitionInfo(view, sceneRoot.getWindowId(), end, this));
                pendingAnimators.add(animator);
            }
        }
    }

    /** Starts the created animators; the transition ends with the last of them, or at once. */
    public void runAnimators() {
        runningAnimators.addAll(pendingAnimators);
        for (Animator animator : pendingAnimators) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    getRunningAnimators().remove(animation);
                    runningAnimators.remove(animation);
                    if (runningAnimators.isEmpty()) {
                        end();
                    }
                }
            });
        }
        ArrayList<Animator> toStart = new ArrayList<>(pendingAnimators);
        pendingAnimators.clear();
        // Animators start with only what createAnimator gave them: unlike androidx, no duration,
        // start delay or interpolator of the transition is applied first, and no start is
        // announced.
        for (Animator animator : toStart) {
            animator.start();
        }
        if (toStart.isEmpty()) {
            end();
        }
    }

    private void end() {
        if (!ended) {
            ended = true;
            notifyListeners(this, TransitionEvent.END, false);
        }
    }

    /** Holds the created animators for seeking (API 34 and up) instead of running them. */
    public void prepareSeek() {
        runningAnimators.addAll(pendingAnimators);
        pendingAnimators.clear();
        totalDuration = 0;
        for (Animator animator : runningAnimators) {
            totalDuration = Math.max(totalDuration, animator.getTotalDuration());
        }
    }

    @Override
    public void setCurrentPlayTime(long playTime, long lastPlayTime) {
        // lastPlayTime is ignored, only ValueAnimators move, and crossing the start or end
        // notifies nobody, unlike androidx, which seeks every animator and reports start and end
        // as the time crosses them.
        for (Animator animator : runningAnimators) {
            if (animator instanceof ValueAnimator) {
                ((ValueAnimator) animator).setCurrentPlayTime(playTime);
            }
        }
    }

    /** Pauses this transition's running animators while another transition captures the root. */
    public void pause(ViewGroup sceneRoot) {
        // sceneRoot is ignored and no listener is told: every running animator of this transition
        // pauses, unlike androidx, which pauses only those in sceneRoot's window and notifies
        // pause listeners.
        for (Animator animator : runningAnimators) {
            animator.pause();
        }
    }

    public void resume(ViewGroup sceneRoot) {
        // Likewise resumes all of them whatever sceneRoot is, with no resume notification.
        for (Animator animator : runningAnimators) {
            animator.resume();
        }
    }
}
