// Stand-in for kotlin-reflect's scope utilities (util.collectionUtils): only the member this app's merged
// code calls.
package scopeutil;

import java.util.Collection;
import java.util.LinkedHashSet;

public final class ScopeUtils {
    private ScopeUtils() {
    }

    // concat: an empty side gives the other one as it is; otherwise both in order, repeats dropped.
    public static <T> Collection<T> concat(Collection<T> first, Collection<T> second) {
        if (second.isEmpty()) {
            return first;
        }
        if (first == null) {
            return second;
        }
        // Copies always; kotlin-reflect instead fills a first LinkedHashSet in place.
        LinkedHashSet<T> result = new LinkedHashSet<>(first);
        result.addAll(second);
        return result;
    }
}
