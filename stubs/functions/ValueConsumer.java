// Stand-in for RxJava's Consumer (io.reactivex.functions.Consumer).
package functions;

public interface ValueConsumer {
    void accept(Object value);
}
