// Stand-in for kotlin-reflect's DeserializedPackageFragment (shrunk name W4.d_2): only the members this
// app's merged code calls.
package W4;

import V4.e_2;
import k4.E_2;

public abstract class d_2 implements E_2 {
    // classDataFinder
    public e_2 u;
}
