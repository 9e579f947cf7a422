// Stand-in for kotlin-reflect's StorageKt (shrunk name Q2.n_2): only the members this app's merged code
// calls.
package Q2;

import kotlin.jvm.functions.Function0;

public final class n_2 {
    private n_2() {
    }

    // getValue(lazyValue, property): the lazy value's result.
    public static Object C(Function0<?> lazyValue, Object property) {
        return lazyValue.invoke();
    }
}
