package app.util;

import support.StubSupplier;

public final class ThreadSafeMemoizer implements ValueSupplier {
    public static final StubSupplier UNINITIALIZED = new StubSupplier(2);
    public final Object lock = new Object();

    public volatile ValueSupplier delegate;
    public Object value;

    public ThreadSafeMemoizer(ValueSupplier supplier) {
        this.delegate = supplier;
    }

    @Override
	public final Object get() {
        // After the first call the delegate is set to the sentinel, so the sentinel means the
        // value is already cached.
        if (this.delegate != UNINITIALIZED) {
            synchronized (this.lock) {
                if (this.delegate != UNINITIALIZED) {
                    // A throwing delegate leaves the state unchanged, so a later call tries again.
                    Object obj = this.delegate.get();
                    this.value = obj;
                    // This volatile write comes after value, which publishes value to threads that
                    // later see the sentinel.
                    this.delegate = UNINITIALIZED;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override
	public final String toString() {
        // Reads the volatile field once so the check and the printed delegate agree.
        Object current = this.delegate;
        StringBuilder append = new StringBuilder("Suppliers.memoize(");
        Object append2;
        if (current == UNINITIALIZED) {
            append2 = "<supplier that returned " + this.value + ">";
        } else {
            append2 = current;
        }
        append.append(append2);
        append.append(")");
        return append.toString();
    }
}
