// Stand-in for RxJava's FlowableEmitter: hands on one value.
package stream;

public interface EventSink {
    void onNext(Object value);
}
