// Stand-in for a kotlin-reflect renderer lambda (shrunk name K4.d_2): `x` is the { "" } transform the
// constructor-delegation list is joined with.
package K4;

import kotlin.jvm.functions.Function1;

public final class d_2 {
    public static final Function1<Object, String> x = item -> "";

    private d_2() {
    }
}
