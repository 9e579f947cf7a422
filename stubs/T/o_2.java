// Stand-in for androidx.core's AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi26
// (shrunk name T.o_2): the API 26 provider, here the same forwarding as T.n_2.
package T;

import app.dispatch2.MultiHandler;

/**
 * addExtraDataToAccessibilityNodeInfo is not forwarded here, so it does nothing, unlike the
 * library, which passes it to the compat provider.
 */
public class o_2 extends n_2 {
    public o_2(MultiHandler compat) {
        super(compat);
    }
}
