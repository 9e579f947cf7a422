/*
 * Computes a value from a delegate supplier only once, using double-checked locking, and returns
 * the cached result on every later call.
 */
package app.util;

import java.io.Serializable;

public final class MemoizingSupplier implements ValueSupplier, Serializable {
    public final transient Object lock = new Object();
    public final ValueSupplier delegate;
    /**
     * Volatile, so a reader that sees true also sees the value written just before it.
     */
    public transient volatile boolean initialized;
    public transient Object value;

    public MemoizingSupplier(ValueSupplier supplier) {
        this.delegate = supplier;
    }

    @Override
    public final Object get() {
        // The fast path skips the lock once the value exists; the second check inside the lock
        // stops two racing threads from both calling the delegate.
        if (!this.initialized) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    Object result = this.delegate.get();
                    this.value = result;
                    // Set after value, so this volatile write publishes the stored result.
                    this.initialized = true;
                    return result;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object description;
        StringBuilder stringBuilder = new StringBuilder("Suppliers.memoize(");
        // Before the first get the delegate itself is described; after it, the cached value is.
        if (this.initialized) {
            StringBuilder returned = new StringBuilder("<supplier that returned ");
            returned.append(this.value);
            returned.append(">");
            description = returned.toString();
        } else {
            description = this.delegate;
        }
        stringBuilder.append(description);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
