// Stand-in for kotlin-stdlib's collectionSizeOrDefault: only the member this app's merged code calls.
package collections;

import java.util.Collection;

public final class CollectionSizes {
    private CollectionSizes() {
    }

    // The size of a collection, otherwise the default.
    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }
}
