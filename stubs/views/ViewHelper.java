// Stand-in for androidx.core's ViewCompat accessibility-delegate helpers: only the members this
// app's merged code calls.
package views;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import java.lang.reflect.Field;

public final class ViewHelper {
    /** The view's framework delegate; before API 29 read from its field (null if unreadable). */
    public static View.AccessibilityDelegate getAccessibilityDelegate(View view) {
        if (Build.VERSION.SDK_INT >= 29) {
            return view.getAccessibilityDelegate();
        }
        try {
            Field field = View.class.getDeclaredField("mAccessibilityDelegate");
            field.setAccessible(true);
            return (View.AccessibilityDelegate) field.get(view);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static void setAccessibilityDelegate(View view, DelegateWrapper wrapper) {
        // A null wrapper throws here. ViewCompat takes null to clear the delegate, and it also
        // marks a view whose importantForAccessibility is auto as important.
        view.setAccessibilityDelegate(wrapper.adapter);
    }

    /** Tells accessibility services, if any is on, that changeType changed in the view. */
    public static void notifyAccessibilityStateChanged(View view, int changeType) {
        AccessibilityManager manager =
                (AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager.isEnabled() && view.getParent() != null) {
            view.getParent().notifySubtreeAccessibilityStateChanged(view, view, changeType);
        }
    }
}
