// Stand-in for kotlin-stdlib's Unit as the merged code names it (shrunk name K3.w_2): `a` is Unit itself.
package K3;

import kotlin.Unit;

public final class w_2 {
    public static final Unit a = Unit.INSTANCE;

    private w_2() {
    }
}
