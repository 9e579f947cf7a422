// Stand-in for datatransport's SQLiteEventStore.Metadata: one name (a) and value (b) of an event.
package e2;

public final class g_2 {
    public final String a;
    public final String b;

    public g_2(String name, String value) {
        this.a = name;
        this.b = value;
    }
}
