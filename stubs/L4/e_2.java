// Stand-in for kotlin-reflect's DescriptorUtils (shrunk name L4.e_2): only the members this app's merged
// code calls.
package L4;

import k4.f_2;
import n4.A_2;

public final class e_2 {
    private e_2() {
    }

    // isCompanionObject(descriptor): an object declared as a companion.
    public static boolean l(Object descriptor) {
        return descriptor instanceof A_2 && ((A_2) descriptor).d() == f_2.OBJECT && ((A_2) descriptor).o();
    }
}
