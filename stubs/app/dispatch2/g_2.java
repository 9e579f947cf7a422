// Stand-in for webkit's JavaScriptReplyProxyImpl (shrunk name g_2, a sibling of MultiHandler in its
// original package): the real implementation under the shrunk name.
package app.dispatch2;

import androidx.webkit.internal.JavaScriptReplyProxyImpl;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class g_2 extends JavaScriptReplyProxyImpl {
    public g_2(JsReplyProxyBoundaryInterface boundaryInterface) {
        super(boundaryInterface);
    }
}
