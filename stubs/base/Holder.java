// Stand-in for a class R8 merged from library holders, among them Glide's FactoryPools.FactoryPool
// (pool, factory, resetter): only the constructors this app's merged code calls.
package base;

import androidx.core.util.Pools;

import app.request.Creator;
import shared.KindHandler;

public class Holder {
    public final int kind;
    public Pools.SynchronizedPool<Object> pool;
    public Creator<?> factory;
    public KindHandler resetter;

    public Holder(int kind) {
        this.kind = kind;
    }

    public Holder(Pools.SynchronizedPool<Object> pool, Creator<?> factory, KindHandler resetter, int kind, boolean flag) {
        this.kind = kind;
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }
}
