// Stand-in for androidx.transition's TransitionValues.
package app.transition;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * The properties a transition captured from one view, by property name.
 */
public final class TransitionValues {
    public final View view;
    public final Map<String, Object> values = new HashMap<>();

    public TransitionValues(View view) {
        this.view = view;
    }
}
