// Stand-in for androidx.core's AccessibilityDelegateCompat.AccessibilityDelegateAdapter: only the
// members this app's merged code calls. Passes every framework call on to the wrapped delegate.
package views;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

/**
 * Every method here calls the wrapped delegate directly. The androidx adapter instead calls the
 * AccessibilityDelegateCompat's own methods, so there a compat subclass's overrides and its extra
 * node-info and action handling take effect, but not here.
 */
public class DelegateAdapter extends View.AccessibilityDelegate {
    public final DelegateWrapper wrapper;

    public DelegateAdapter(DelegateWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        wrapper.original.sendAccessibilityEvent(host, eventType);
    }

    @Override
    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        wrapper.original.sendAccessibilityEventUnchecked(host, event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        return wrapper.original.dispatchPopulateAccessibilityEvent(host, event);
    }

    @Override
    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        wrapper.original.onPopulateAccessibilityEvent(host, event);
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        wrapper.original.onInitializeAccessibilityEvent(host, event);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        wrapper.original.onInitializeAccessibilityNodeInfo(host, info);
    }

    @Override
    public void addExtraDataToAccessibilityNodeInfo(View host, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        wrapper.original.addExtraDataToAccessibilityNodeInfo(host, info, extraDataKey, arguments);
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        return wrapper.original.onRequestSendAccessibilityEvent(host, child, event);
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return wrapper.original.performAccessibilityAction(host, action, args);
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View host) {
        return wrapper.original.getAccessibilityNodeProvider(host);
    }
}
