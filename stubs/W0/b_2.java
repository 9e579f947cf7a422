// Stand-in for webkit's WebMessageCompat (shrunk name W0.b_2): a string or an array-buffer message with its ports.
package W0;

public class b_2 {
    public final String data;
    public final byte[] arrayBuffer;
    // The ports transferred with the message.
    public final B4.p_2[] ports;

    public b_2(String data, B4.p_2[] ports) {
        this.data = data;
        this.arrayBuffer = null;
        this.ports = ports;
    }

    public b_2(byte[] arrayBuffer, B4.p_2[] ports) {
        this.data = null;
        this.arrayBuffer = arrayBuffer;
        this.ports = ports;
    }
}
