// Stand-in for kotlin-reflect's LazyJavaPackageFragment (shrunk name x4.p_2): only the members this
// app's merged code calls.
package x4;

import kotlin.jvm.functions.Function0;

public abstract class p_2 {
    // The lazy property handles ($$delegatedProperties); the stand-in has no property objects.
    public static final Object[] y = new Object[1];

    // binaryClasses: a lazy map of the package's binary classes
    public Function0<?> u;

    // scope
    public JvmPackageScope v;
}
