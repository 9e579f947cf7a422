/*
 * Checks two memoizing suppliers against one counting delegate. MemoizingSupplier calls its
 * delegate once, then reports the cached value in toString. ThreadSafeMemoizer lets a failed first
 * call through and caches what the second call returns.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class SuppliersTest {
    /**
     * Shared by every supplier that counter builds. JUnit creates a fresh test instance for each
     * test method, so each test starts counting from zero.
     */
    private int calls;

    // Counts its calls; the first one fails when failFirst is set.
    private ValueSupplier counter(boolean failFirst) {
        return () -> {
            calls++;
            if (failFirst && calls == 1) {
                throw new IllegalStateException("first call");
            }
            return "value " + calls;
        };
    }

    @Test
    public void memoizingSupplierAsksItsDelegateOnce() {
        ValueSupplier delegate = counter(false);
        MemoizingSupplier supplier = new MemoizingSupplier(delegate);
        assertEquals("Suppliers.memoize(" + delegate + ")", supplier.toString());
        assertEquals("value 1", supplier.get());
        assertEquals("value 1", supplier.get());
        assertEquals(1, calls);
        assertEquals("Suppliers.memoize(<supplier that returned value 1>)", supplier.toString());
    }

    @Test
    public void threadSafeMemoizerRetriesAfterAFailedDelegate() {
        ThreadSafeMemoizer supplier = new ThreadSafeMemoizer(counter(true));
        assertThrows(IllegalStateException.class, supplier::get);
        // The exception left nothing cached, so this get calls the delegate again and calls
        // becomes 2.
        assertEquals("value 2", supplier.get());
        assertEquals("value 2", supplier.get());
        assertEquals(2, calls);
        assertEquals("Suppliers.memoize(<supplier that returned value 2>)", supplier.toString());
    }
}
