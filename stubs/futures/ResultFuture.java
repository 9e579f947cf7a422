// Stand-in for Guava's ListenableFuture as WorkManager hands it over: a Future.
package futures;

import java.util.concurrent.Future;

public interface ResultFuture<V> extends Future<V> {
}
