// Stand-in for OkHttp's internal RealConnectionPool (shrunk name H5.m_2) as the default
// ConnectionPool() builds it: at most 5 idle connections, each kept 5 units of time.
package H5;

import java.util.concurrent.TimeUnit;

import G5.d_2;
import okhttp3.ConnectionPool;

public final class m_2 {
    public final ConnectionPool pool;

    public m_2(d_2 taskRunner, TimeUnit timeUnit) {
        pool = new ConnectionPool(5, 5, timeUnit);
    }
}
