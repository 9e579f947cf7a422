// Stand-in for datatransport's Uploader: its event store (c) and client-health-metrics store (i).
package d2;

public final class i_2 {
    public final e2.h_2 c;
    public final e2.h_2 i;

    public i_2(e2.h_2 eventStore, e2.h_2 clientHealthMetricsStore) {
        this.c = eventStore;
        this.i = clientHealthMetricsStore;
    }
}
