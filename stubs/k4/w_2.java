// Stand-in for kotlin-reflect's PackageFragmentProviderKt (shrunk name k4.w_2): only the members this
// app's merged code calls. Collecting fragments needs the provider's members, which this model lacks.
package k4;

import java.util.ArrayList;

import I4.FqName;

public final class w_2 {
    private w_2() {
    }

    // packageFragments(provider, fqName)
    public static ArrayList<E_2> i(I_2 provider, FqName fqName) {
        // Always throws, where kotlin-reflect collects the provider's fragments.
        throw new UnsupportedOperationException("kotlin-reflect's package fragments are not on the class path");
    }
}
