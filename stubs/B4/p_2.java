// Stand-in for webkit's WebMessagePortImpl as R8 merged it into a class with a kind (shrunk name
// B4.p_2): only the members this app's merged code calls.
package B4;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public class p_2 {
    // The boundary port this wrapper forwards to.
    public WebMessagePortBoundaryInterface m;

    public p_2(int kind, boolean flag) {
    }
}
