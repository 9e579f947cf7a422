// Stand-in for androidx.core's AccessibilityDelegateCompat: only the members this app's merged code
// calls. Holds the delegate that was on the view before (or a default one) and the adapter that
// goes on the view in its place.
package views;

import android.view.View;

public class DelegateWrapper {
    public final View.AccessibilityDelegate original;
    public final DelegateAdapter adapter = new DelegateAdapter(this);

    public DelegateWrapper() {
        // androidx shares one static default delegate among such wrappers, while each wrapper here
        // makes its own.
        this(new View.AccessibilityDelegate());
    }

    public DelegateWrapper(View.AccessibilityDelegate original) {
        this.original = original;
    }
}
