/*
 * Completes a delayed transition that TransitionManager.beginDelayedTransition prepared; the same
 * object listens for both pre-draw and attach-state changes on the scene root. On the first
 * pre-draw it unregisters itself, claims the root from pendingSceneRoots and records the
 * transition as running. It then captures end values, pairs them with the start values and cancels
 * conflicting animators in the same window. Finally it creates the new animators and either runs
 * them or prepares them for seeking. If the root detaches first, the pending claim is dropped,
 * paused transitions resume and captured values are cleared.
 */
package app.transition;

import android.animation.Animator;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;

import common.TransitionValuesMaps;

import java.util.ArrayList;

public final class TransitionStarter implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    /**
     * This is the cloned transition, which already holds start values captured by
     * sceneChangeSetup; it and sceneRoot are set before the listener is registered.
     */
    public Transition transition;
    public ViewGroup sceneRoot;

    @Override
    public boolean onPreDraw() {
        // Don't start the transition if it's no longer pending.
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        // Both listeners are removed up front, so this runs at most once per registration, even on
        // the early return below.
        sceneRoot.removeOnAttachStateChangeListener(this);
        // remove returns false when onViewDetachedFromWindow already dropped the root; returning
        // true still lets the frame draw.
        if (!TransitionManager.pendingSceneRoots.remove(sceneRoot)) {
            return true;
        }
        // Add to running list
        final ArrayMap<ViewGroup, ArrayList<Transition>> runningTransitions
                = TransitionManager.getRunningTransitions();
        // Transitions already on this root were paused by sceneChangeSetup, so a copy is taken to
        // resume only those, not the new one added below.
        ArrayList<Transition> currentTransitions = runningTransitions.get(sceneRoot);
        ArrayList<Transition> previousRunningTransitions = null;
        if (currentTransitions == null) {
            currentTransitions = new ArrayList<>();
            runningTransitions.put(sceneRoot, currentTransitions);
        } else if (currentTransitions.size() > 0) {
            previousRunningTransitions = new ArrayList<>(currentTransitions);
        }
        currentTransitions.add(transition);
        transition.addListener(new RunningListener(this, runningTransitions));

        // End values are captured while the earlier transitions are still paused, and only
        // afterwards are those transitions resumed.
        transition.captureValues(sceneRoot, false);
        if (previousRunningTransitions != null) {
            for (Transition runningTransition : previousRunningTransitions) {
                runningTransition.resume(sceneRoot);
            }
        }
        // Match start and end values
        transition.startValuesList = new ArrayList<>();
        transition.endValuesList = new ArrayList<>();
        TransitionValuesMaps sv = transition.startValues;
        TransitionValuesMaps ev = transition.endValues;
        // Matching works on copies, so it can remove entries without altering the captured maps.
        ArrayMap<View, TransitionValues> unmatchedStartValues
                = new ArrayMap<>(sv.viewValues);
        ArrayMap<View, TransitionValues> unmatchedEndValues
                = new ArrayMap<>(ev.viewValues);

        // A view paired by one strategy is removed from both copies, so later strategies in
        // matchOrder cannot pair it again; codes other than 1 to 4 are ignored.
        for (int i = 0; i < transition.matchOrder.length; i++) {
            switch (transition.matchOrder[i]) {
                case 1:
                    // Match by view instance
                    for (int j = unmatchedStartValues.size() - 1; j >= 0; j--) {
                        View view = unmatchedStartValues.keyAt(j);
                        if (view != null && transition.isValidTarget(view)) {
                            // The end entry is removed even when it fails isValidTarget, so it is
                            // not emitted later as unmatched.
                            TransitionValues end = unmatchedEndValues.remove(view);
                            if (end != null && transition.isValidTarget(end.view)) {
                                TransitionValues start = unmatchedStartValues.removeAt(j);
                                transition.startValuesList.add(start);
                                transition.endValuesList.add(end);
                            }
                        }
                    }
                    break;
                case 2: {
                    // Match by transition name
                    SimpleArrayMap<String, View> startNames = sv.nameValues;
                    SimpleArrayMap<String, View> endNames = ev.nameValues;
                    // Pairs the views that carry the same transition name in both captures,
                    // provided each is still unmatched on its side.
                    int count = startNames.size();
                    for (int j = 0; j < count; j++) {
                        View startView = startNames.valueAt(j);
                        if (startView != null && transition.isValidTarget(startView)) {
                            View endView = endNames.get(startNames.keyAt(j));
                            if (endView != null && transition.isValidTarget(endView)) {
                                TransitionValues start = unmatchedStartValues.get(startView);
                                TransitionValues end = unmatchedEndValues.get(endView);
                                if (start != null && end != null) {
                                    transition.startValuesList.add(start);
                                    transition.endValuesList.add(end);
                                    unmatchedStartValues.remove(startView);
                                    unmatchedEndValues.remove(endView);
                                }
                            }
                        }
                    }
                    break;
                }
                case 3: {
                    // Match by view id
                    SparseArray<View> startIds = sv.idValues;
                    SparseArray<View> endIds = ev.idValues;
                    // Pairs views by equal view id in the same way as the name pass.
                    int count = startIds.size();
                    for (int j = 0; j < count; j++) {
                        View startView = startIds.valueAt(j);
                        if (startView != null && transition.isValidTarget(startView)) {
                            View endView = endIds.get(startIds.keyAt(j));
                            if (endView != null && transition.isValidTarget(endView)) {
                                TransitionValues start = unmatchedStartValues.get(startView);
                                TransitionValues end = unmatchedEndValues.get(endView);
                                if (start != null && end != null) {
                                    transition.startValuesList.add(start);
                                    transition.endValuesList.add(end);
                                    unmatchedStartValues.remove(startView);
                                    unmatchedEndValues.remove(endView);
                                }
                            }
                        }
                    }
                    break;
                }
                case 4: {
                    // Match by item id
                    LongSparseArray<View> startItems = sv.itemIdValues;
                    // Pairs views by equal long item id in the same way.
                    int count = startItems.size();
                    for (int j = 0; j < count; j++) {
                        View startView = startItems.valueAt(j);
                        if (startView != null && transition.isValidTarget(startView)) {
                            long itemId = startItems.keyAt(j);
                            View endView = ev.itemIdValues.get(itemId);
                            if (endView != null && transition.isValidTarget(endView)) {
                                TransitionValues start = unmatchedStartValues.get(startView);
                                TransitionValues end = unmatchedEndValues.get(endView);
                                if (start != null && end != null) {
                                    transition.startValuesList.add(start);
                                    transition.endValuesList.add(end);
                                    unmatchedStartValues.remove(startView);
                                    unmatchedEndValues.remove(endView);
                                }
                            }
                        }
                    }
                    break;
                }
            }
        }
        // Add the unmatched values, paired with null
        for (int i = 0; i < unmatchedStartValues.size(); i++) {
            // Leftovers become one-sided pairs, a start with a null end or an end with a null
            // start, and are still filtered by isValidTarget.
            TransitionValues start = unmatchedStartValues.valueAt(i);
            if (transition.isValidTarget(start.view)) {
                transition.startValuesList.add(start);
                transition.endValuesList.add(null);
            }
        }

        for (int i = 0; i < unmatchedEndValues.size(); i++) {
            TransitionValues end = unmatchedEndValues.valueAt(i);
            if (transition.isValidTarget(end.view)) {
                transition.endValuesList.add(end);
                transition.startValuesList.add(null);
            }
        }

        // Cancel running animators in the same window whose values are changed by this transition
        SimpleArrayMap<Animator, TransitionInfo> runningAnimators = Transition.getRunningAnimators();
        // The loop walks backward because entries are removed from runningAnimators inside it.
        int numOldAnims = runningAnimators.size();
        WindowId windowId = sceneRoot.getWindowId();
        for (int i = numOldAnims - 1; i >= 0; i--) {
            Animator anim = runningAnimators.keyAt(i);
            if (anim != null) {
                TransitionInfo oldInfo = runningAnimators.get(anim);
                // Only animators whose view is set and whose window matches this root's window are
                // considered.
                if (oldInfo != null && oldInfo.view != null && windowId.equals(oldInfo.windowId)) {
                    TransitionValues oldValues = oldInfo.values;
                    View oldView = oldInfo.view;
                    TransitionValues startValues = transition.getTransitionValues(oldView, true);
                    TransitionValues endValues = transition.getMatchedTransitionValues(oldView, true);
                    // When the new transition has no values for the old view, the raw end capture
                    // is used instead so the old animator can still be judged.
                    if (startValues == null && endValues == null) {
                        endValues = ev.viewValues.get(oldView);
                    }
                    // An animator is cancelled only if the new transition touches its view and the
                    // old transition reports that its recorded values would have to change to
                    // reach the new end.
                    boolean cancel = (startValues != null || endValues != null)
                            && oldInfo.transition.isTransitionRequired(oldValues, endValues);
                    if (cancel) {
                        Transition oldTransition = oldInfo.transition;
                        Transition rootTransition = oldTransition.getRootTransition();
                        // For a seekable root the animator is cancelled and removed at once; when
                        // its transition's last animator goes, CANCEL is sent, and END is sent
                        // once, guarded by ended.
                        if (rootTransition.seekController != null) {
                            anim.cancel();
                            ArrayList<Animator> oldRunningAnims = oldTransition.runningAnimators;
                            oldRunningAnims.remove(anim);
                            runningAnimators.remove(anim);
                            if (oldRunningAnims.size() == 0) {
                                oldTransition.notifyListeners(oldTransition, TransitionEvent.CANCEL, false);
                                if (!oldTransition.ended) {
                                    oldTransition.ended = true;
                                    oldTransition.notifyListeners(oldTransition, TransitionEvent.END, false);
                                }
                            }
                        } else if (anim.isRunning() || anim.isStarted()) {
                            anim.cancel();
                        } else {
                            runningAnimators.remove(anim);
                        }
                    }
                }
            }
        }

        // Now we've cancelled all the old animations, we do new transitions
        transition.createAnimators(sceneRoot, transition.startValues, transition.endValues,
                transition.startValuesList, transition.endValuesList);
        // Without a seek controller the animators play now; with one on API 34 and up, the
        // transition is positioned for seeking instead.
        if (transition.seekController == null) {
            transition.runAnimators();
        } else if (Build.VERSION.SDK_INT >= 34) {
            transition.prepareSeek();
            SeekController seekController = transition.seekController;
            TimedTransition target = seekController.target;
            // Start at 1 ms when the transition has no duration
            long playTime = 0L;
            if (target.totalDuration == 0L) {
                playTime = 1L;
            }
            target.setCurrentPlayTime(playTime, seekController.currentPlayTime);
            seekController.currentPlayTime = playTime;
            // The controller is marked ready only after the play time is set, at 1 ms for a
            // zero-length target and 0 otherwise.
            transition.seekController.ready = true;
        }
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Undoes what onPreDraw would have claimed: the listeners, the pending entry, and the
        // pause that sceneChangeSetup applied to earlier transitions on this root.
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
        TransitionManager.pendingSceneRoots.remove(sceneRoot);
        ArrayList<Transition> currentTransitions = TransitionManager.getRunningTransitions().get(sceneRoot);
        if (currentTransitions != null && currentTransitions.size() > 0) {
            for (Transition runningTransition : currentTransitions) {
                runningTransition.resume(sceneRoot);
            }
        }
        // This clears the values captured with the same true flag in sceneChangeSetup, since this
        // transition will not start.
        transition.clearValues(true);
    }
}
