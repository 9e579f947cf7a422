// Stand-in for RecyclerView's LayoutManager (shrunk name F0.P_2): only the members this app's merged
// code calls.
package F0;

import android.view.View;

public abstract class P_2 {
    // Measured width and height.
    public int n;
    public int o;

    // getPaddingBottom()
    public abstract int D();

    // getPaddingLeft()
    public abstract int E();

    // getPaddingRight()
    public abstract int F();

    // getPaddingTop()
    public abstract int G();

    // getChildAt(index)
    public abstract View u(int index);
}
