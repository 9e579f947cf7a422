// Stand-in for androidx.core's ViewCompat.performReceiveContent as newer releases have it: a framework
// ContentInfo (API 31) goes to the view's own performReceiveContent, a ContentInfoCompat to the
// compat listener or the view's fallback. Only the members this app's merged code calls.
package viewsupport;

import android.view.ContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import widget.ContentEditText;

public final class ViewSupport {
    /** Returns what the view did not consume, or null when it consumed everything. */
    public static Object performReceiveContent(ContentEditText view, Object payload) {
        if (payload instanceof ContentInfoCompat) {
            return ViewCompat.performReceiveContent(view, (ContentInfoCompat) payload);
        }
        return view.performReceiveContent((ContentInfo) payload);
    }
}
