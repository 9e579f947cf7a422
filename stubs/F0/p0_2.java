// Stand-in for RecyclerView's package-private ViewBoundsCheck.Callback (shrunk name F0.p0_2). A Java
// interface: the two Kotlin implementers declare the child with different nullability.
package F0;

import android.view.View;

public interface p0_2 {
    // getParentStart()
    int n();

    // getParentEnd()
    int v();

    // getChildAt(index)
    View E(int index);

    // getChildEnd(child)
    int J(View child);

    // getChildStart(child)
    int d(View child);
}
