// Stand-in for kotlin-stdlib's CollectionsKt (shrunk name L3.l_2): joinToString/joinTo with R8's default
// mask as the last argument; a null prefix or postfix is the default "".
package L3;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class l_2 {
    private l_2() {
    }

    // joinToString(separator, prefix, postfix, transform = transform)
    public static String d0(Iterable<?> items, String separator, String prefix, String postfix,
            Function1<Object, ? extends CharSequence> transform, int mask) {
        // The mask is ignored here, whereas the library's default-argument bridge swaps each
        // argument whose mask bit is set for its default.
        return CollectionsKt.joinToString(items, separator, prefix, postfix, -1, "...", transform);
    }

    // joinTo(buffer, separator, transform = transform)
    public static StringBuilder c0(Iterable<?> items, StringBuilder buffer, String separator, CharSequence prefix,
            CharSequence postfix, Function1<Object, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinTo(items, buffer, separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }
}
