// Stand-in for kotlin-reflect's AbstractTypeAliasDescriptor (shrunk name n4.f_2): only the members this
// app's merged code calls.
package n4;

import java.util.List;

import k4.o_2;

public abstract class f_2 {
    // visibility
    public o_2 r;

    // getDeclaredTypeParameters()
    public abstract List<?> l();
}
