// Stand-in for webkit's WebMessageCompat (shrunk name W0.b_2): a string or an array-buffer message.
package W0;

public class b_2 {
    public final String data;
    public final byte[] arrayBuffer;

    public b_2(String data) {
        this.data = data;
        this.arrayBuffer = null;
    }

    public b_2(byte[] arrayBuffer) {
        this.data = null;
        this.arrayBuffer = arrayBuffer;
    }
}
