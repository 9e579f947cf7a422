// Stand-in for kotlin-stdlib's CollectionsKt.addAll(MutableCollection, Iterable), arguments swapped by
// R8: only the member this app's merged code calls.
package collectionutil;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> boolean addAll(Iterable<? extends T> elements, Collection<? super T> destination) {
        boolean changed = false;
        for (T element : elements) {
            changed |= destination.add(element);
        }
        return changed;
    }
}
