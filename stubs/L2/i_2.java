// Stand-in for the consent SDK's FormError (shrunk name L2.i_2): error code a, message b.
package L2;

public class i_2 {
    public final int a;
    public final String b;

    public i_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
