// Stand-in for androidx.core's AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi19
// (shrunk name T.n_2): the framework provider that forwards to the compat provider, which R8 merged
// into MultiHandler (kind 22).
package T;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import app.dispatch2.MultiHandler;

/**
 * findAccessibilityNodeInfosByText is not overridden, so the framework default returns null; the
 * library forwards it to the compat provider instead.
 */
public class n_2 extends AccessibilityNodeProvider {
    final MultiHandler compat;

    public n_2(MultiHandler compat) {
        this.compat = compat;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        m_2 node = compat.createNodeInfo(virtualViewId);
        return node == null ? null : node.info;
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        m_2 node = compat.findFocus(focus);
        return node == null ? null : node.info;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return compat.performAction(virtualViewId, action, arguments);
    }
}
