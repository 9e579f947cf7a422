// Stand-in for kotlin-reflect's package view descriptor (shrunk name n4.y_2): only the members this app's
// merged code calls.
package n4;

import I4.FqName;

public abstract class y_2 {
    // fqName
    public FqName p;

    // module
    public B_2 o;
}
