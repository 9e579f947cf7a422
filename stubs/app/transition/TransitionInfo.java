// Stand-in for androidx.transition's Transition.AnimationInfo.
package app.transition;

import android.view.View;
import android.view.WindowId;

/**
 * What a running animator animates: the view, its window, the values it animates to and the
 * transition that made it.
 */
public final class TransitionInfo {
    public final View view;
    public final WindowId windowId;
    public final TransitionValues values;
    public final Transition transition;

    public TransitionInfo(View view, WindowId windowId, TransitionValues values, Transition transition) {
        this.view = view;
        this.windowId = windowId;
        this.values = values;
        this.transition = transition;
    }
}
