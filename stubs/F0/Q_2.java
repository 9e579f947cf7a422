// Stand-in for RecyclerView's LayoutParams (shrunk name F0.Q_2): only the members this app's merged
// code calls.
package F0;

import android.graphics.Rect;
import android.view.ViewGroup;

public class Q_2 extends ViewGroup.MarginLayoutParams {
    // Decoration insets.
    public final Rect b = new Rect();

    public Q_2(int width, int height) {
        super(width, height);
    }
}
