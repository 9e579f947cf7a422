// Stand-in for androidx.core's AccessibilityNodeInfoCompat (shrunk name T.m_2): the wrapped
// framework node info.
package T;

import android.view.accessibility.AccessibilityNodeInfo;

public class m_2 {
    public final AccessibilityNodeInfo info;

    public m_2(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
