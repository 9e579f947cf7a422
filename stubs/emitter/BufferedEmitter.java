// Stand-in for RxJava's FlowableCreate.BufferAsyncEmitter: keeps the values handed to it.
package emitter;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import stream.EventSink;

public class BufferedEmitter implements EventSink {
    public final Queue<Object> buffer = new ConcurrentLinkedQueue<>();

    @Override
    public void onNext(Object value) {
        // Values are only queued; unlike RxJava, none is ever handed to a subscriber.
        buffer.add(value);
    }
}
