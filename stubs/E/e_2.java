// Stand-in for CoordinatorLayout's LayoutParams (shrunk name E.e_2): only the members this app's
// merged code calls.
package E;

import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class e_2 extends ViewGroup.MarginLayoutParams {
    // The child's behavior.
    public CoordinatorLayout.Behavior<?> a;

    public e_2(int width, int height) {
        super(width, height);
    }
}
