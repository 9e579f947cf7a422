// Stand-in for the view-binding library's ViewBindings.findChildViewById (no registry serves it).
package util;

import android.view.View;
import android.view.ViewGroup;

/** Child-view lookup of generated view bindings. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * Returns the view with the given id below root, or null. root itself is never matched, and a
     * root that is not a ViewGroup has no children to search.
     */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
