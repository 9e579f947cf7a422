// Stand-in for datatransport's TransportContext: backend name and priority, and withPriority (b).
package X1;

public final class k_2 {
    public final String a;
    public final U1.d_2 c;

    public k_2(String backendName, U1.d_2 priority) {
        this.a = backendName;
        this.c = priority;
    }

    /** The same backend at another priority. */
    public k_2 b(U1.d_2 priority) {
        return new k_2(a, priority);
    }
}
