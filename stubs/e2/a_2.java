// Stand-in for datatransport's EventStoreConfig: the load batch size (b).
package e2;

public final class a_2 {
    public final int b;

    public a_2(int loadBatchSize) {
        this.b = loadBatchSize;
    }
}
