// Stand-in for webkit's lambda that makes the peer of a reply-proxy boundary object (shrunk name
// f_2, a sibling of MultiHandler in its original package, merged with a kind).
package app.dispatch2;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class f_2 implements Callable<Object> {
    final IsomorphicObjectBoundaryInterface boundaryInterface;

    public f_2(IsomorphicObjectBoundaryInterface boundaryInterface, int kind) {
        this.boundaryInterface = boundaryInterface;
    }

    @Override
    public Object call() {
        return new g_2((JsReplyProxyBoundaryInterface) boundaryInterface);
    }
}
