// Stand-in for Guava's Supplier.
package app.util;

/**
 * Hands out a value: InstanceSupplier always the same object, the memoizers the first result of
 * their delegate.
 */
public interface ValueSupplier {
    Object get();
}
