// Stand-in for androidx.core's Pools.SynchronizedPool as Glide's pools use it: the real pool.
package storage;

import androidx.core.util.Pools;

public class BoundedStore extends Pools.SynchronizedPool<Object> {
    public BoundedStore(int maxPoolSize) {
        super(maxPoolSize);
    }
}
