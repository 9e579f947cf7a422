// Stand-in for datatransport's PersistedEvent: id (a), transport context (b) and event (c).
package e2;

public final class b_2 {
    public final long a;
    public final X1.k_2 b;
    public final X1.j c;

    public b_2(long id, X1.k_2 transportContext, X1.j event) {
        this.a = id;
        this.b = transportContext;
        this.c = event;
    }
}
