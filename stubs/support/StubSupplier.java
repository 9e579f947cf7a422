// Stand-in for the R8-merged class whose kind 2 is Guava's SUCCESSFULLY_COMPUTED sentinel of
// Suppliers.NonSerializableMemoizingSupplier: only the members this app's merged code calls.
package support;

import app.util.ValueSupplier;

public final class StubSupplier implements ValueSupplier {
    public StubSupplier(int kind) {
    }

    // The sentinel only marks a memoizer as done; nothing may ask it for a value.
    @Override
    public Object get() {
        throw new IllegalStateException();
    }
}
