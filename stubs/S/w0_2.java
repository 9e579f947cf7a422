// Stand-in for androidx.core's WindowInsetsCompat (shrunk name S.w0_2): only the members this app's
// merged code calls.
package S;

import android.view.WindowInsets;

public class w0_2 {
    // The wrapped insets (the real class's mImpl).
    public final Impl a;

    public w0_2(WindowInsets insets) {
        a = new Impl(insets);
    }

    public int a() {
        return a.insets.getSystemWindowInsetBottom();
    }

    public int b() {
        return a.insets.getSystemWindowInsetLeft();
    }

    public int c() {
        return a.insets.getSystemWindowInsetRight();
    }

    public int d() {
        return a.insets.getSystemWindowInsetTop();
    }

    // Stand-in for WindowInsetsCompat.Impl.
    public static class Impl {
        final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        public boolean m() {
            return insets.isConsumed();
        }
    }
}
