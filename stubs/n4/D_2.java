// Stand-in for kotlin-reflect's PackageFragmentDescriptorImpl (shrunk name n4.D_2): only the members this
// app's merged code calls.
package n4;

import I4.FqName;
import k4.k_2;

public abstract class D_2 {
    // fqName
    public FqName q;

    // getContainingDeclaration(), the module
    public abstract k_2 h_4();
}
