// Stand-in for Guava's Optional (its constructor can't be reached from here): get and isPresent.
package app.util;

/**
 * A value that may be absent; Present is the kind that holds one.
 */
public abstract class OptionalValue {
    public abstract Object get();

    public abstract boolean isPresent();
}
