// Stand-in for datatransport's Uploader under the name CallbackDispatcher uses: its client-health-metrics store.
package uploader;

import persistence.SqlEventStore;

public final class DbHolder {
    public final SqlEventStore eventStore;

    public DbHolder(SqlEventStore eventStore) {
        this.eventStore = eventStore;
    }
}
