// Stand-in for kotlin-reflect's LazyJavaPackageFragmentProvider (shrunk name w4.e_2): only the members
// this app's merged code calls.
package w4;

import java.util.List;

import I4.FqName;
import x4.p_2;

public interface e_2 {
    // getPackageFragments(fqName)
    List<p_2> b(FqName fqName);
}
