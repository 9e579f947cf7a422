// Stand-in for WorkManager's SettableFuture: a future completed by its owner.
package futures;

import java.util.concurrent.CompletableFuture;

public class SettableResultFuture<V> extends CompletableFuture<V> implements ResultFuture<V> {
}
