/*
 * Looks up the three buttons under root once, at construction, so callers reach them as fields;
 * findViewById gives null for any ID missing from root.
 */
package views;

import android.view.View;

import com.fenmevex.bolitacubana.R;
import com.google.android.material.button.MaterialButton;

/**
 * The views of fragment_home: the root and the three buttons (Florida, Georgia, New York).
 */
public class ButtonGroup {
    public final View root;
    public final MaterialButton first;
    public final MaterialButton second;
    public final MaterialButton third;

    public ButtonGroup(View root) {
        this.root = root;
        first = root.findViewById(R.id.button_florida);
        second = root.findViewById(R.id.button_georgia);
        third = root.findViewById(R.id.button_newyork);
    }
}
