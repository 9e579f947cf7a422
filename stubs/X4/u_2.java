// Stand-in for kotlin-reflect's DeserializedTypeAliasDescriptor (shrunk name X4.u_2): only the members
// this app's merged code calls.
package X4;

import Z4.y_2;
import n4.f_2;

public abstract class u_2 extends f_2 {
    // getUnderlyingType()
    public abstract y_2 H0();
}
