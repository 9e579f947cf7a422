// Stand-in for kotlin-stdlib's Array.asIterable() view (an R8-merged lambda class with a kind): iterates
// the array in order.
package collectionutil;

import java.util.Arrays;
import java.util.Iterator;

public final class ArrayIterable<T> implements Iterable<T> {
    private final T[] array;

    public ArrayIterable(T[] array, int kind) {
        this.array = array;
    }

    @Override
    public Iterator<T> iterator() {
        return Arrays.asList(array).iterator();
    }
}
