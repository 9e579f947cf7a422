// Stand-in for androidx.transition's AutoTransition: fades in appearing views only.
package app.transition;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fades in the views that appear or become visible; every other change happens at once.
 */
public final class DefaultTransition extends Transition {
    @Override
    public void captureProperties(TransitionValues values) {
        values.values.put("visibility", values.view.getVisibility());
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues start, TransitionValues end) {
        boolean wasVisible = start != null && start.values.get("visibility").equals(View.VISIBLE);
        if (wasVisible || end == null || !end.values.get("visibility").equals(View.VISIBLE)) {
            return null;
        }
        return ObjectAnimator.ofFloat(end.view, View.ALPHA, 0f, end.view.getAlpha());
    }
}
