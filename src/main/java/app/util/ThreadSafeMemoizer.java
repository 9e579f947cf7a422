/*
 * Computes a value from a delegate only once and caches it; after the first call the delegate
 * field is replaced by a shared sentinel, which marks completion and drops the delegate.
 */
package app.util;

import support.StubSupplier;

public final class ThreadSafeMemoizer implements ValueSupplier {
    public static final StubSupplier SUCCESSFULLY_COMPUTED = new StubSupplier(2);
    public final Object lock = new Object();

    /**
     * Volatile: value is written before the sentinel, so a thread that reads the sentinel also
     * sees the value.
     */
    public volatile ValueSupplier delegate;
    public Object value;

    public ThreadSafeMemoizer(ValueSupplier supplier) {
        this.delegate = supplier;
    }

    @Override
	public final Object get() {
        // Double-checked: the outer test avoids locking after completion, and the inner test keeps
        // racing threads from calling the delegate twice.
        if (this.delegate != SUCCESSFULLY_COMPUTED) {
            synchronized (this.lock) {
                if (this.delegate != SUCCESSFULLY_COMPUTED) {
                    Object result = this.delegate.get();
                    this.value = result;
                    this.delegate = SUCCESSFULLY_COMPUTED;
                    return result;
                }
            }
        }
        return this.value;
    }

    @Override
	public final String toString() {
        Object current = this.delegate;
        StringBuilder builder = new StringBuilder("Suppliers.memoize(");
        Object description;
        if (current == SUCCESSFULLY_COMPUTED) {
            description = "<supplier that returned " + this.value + ">";
        } else {
            description = current;
        }
        builder.append(description);
        builder.append(")");
        return builder.toString();
    }
}
