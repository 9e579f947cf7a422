// Stand-in for kotlin-reflect's ReflectJavaClass (shrunk name q4.n_2): only the members this app's merged
// code calls.
package q4;

import I4.FqName;
import I4.f_2;

public final class n_2 {
    // klass
    public final Class<?> a;

    public n_2(Class<?> klass) {
        this.a = klass;
    }

    // getFqName(): nested classes are named through their outer classes.
    public FqName c() {
        return new FqName(a.getName().replace('$', '.'));
    }

    // getName()
    public f_2 e() {
        return new f_2(a.getSimpleName());
    }
}
