// Stand-in for kotlin-stdlib's EmptyList: only the member this app's merged code reads.
package collections;

import java.util.Collections;
import java.util.List;

public final class EmptyCollection {
    public static final List<Object> INSTANCE = Collections.emptyList();

    private EmptyCollection() {
    }
}
