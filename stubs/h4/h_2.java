// Stand-in for kotlin-reflect's KotlinBuiltIns (shrunk name h4.h_2): only the members this app's merged
// code calls. The real checks read the type's constructor and descriptor, which this model lacks.
package h4;

import I4.FqName;
import Z4.y_2;

/**
 * All three checks throw here; kotlin-reflect's KotlinBuiltIns answers true or false instead.
 */
public final class h_2 {
    private h_2() {
    }

    // isConstructedFromGivenClass(type, fqName)
    public static boolean D(y_2 type, FqName fqName) {
        throw new UnsupportedOperationException("kotlin-reflect's built-ins are not on the class path");
    }

    // isNothing(type)
    public static boolean E(y_2 type) {
        throw new UnsupportedOperationException("kotlin-reflect's built-ins are not on the class path");
    }

    // isAnyOrNullableAny(type)
    public static boolean x(y_2 type) {
        throw new UnsupportedOperationException("kotlin-reflect's built-ins are not on the class path");
    }
}
