// Stand-in for androidx.core's OnApplyWindowInsetsListener (shrunk name S.p_2). A Java interface:
// the two Kotlin implementers declare the view with different nullability.
package S;

import android.view.View;

public interface p_2 {
    w0_2 f(View view, w0_2 insets);
}
