// Stand-in for RxJava's Predicate (io.reactivex.functions.Predicate).
package functions;

public interface ValuePredicate {
    boolean test(Object value);
}
