// Stand-in for kotlin-reflect's DeclarationDescriptor (shrunk name k4.k_2): only the members this app's
// merged code calls.
package k4;

import I4.f_2;

public interface k_2 {
    f_2 getName();
}
