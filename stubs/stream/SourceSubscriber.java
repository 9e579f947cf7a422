// Stand-in for RxJava's FlowableOnSubscribe.
package stream;

public interface SourceSubscriber {
    void subscribe(EventSink emitter);
}
