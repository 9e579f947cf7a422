// Stand-in for Glide's GifHeaderParser (shrunk name n1.c_2): only the fields this app's merged code
// clears.
package n1;

import java.nio.ByteBuffer;

public class c_2 {
    // rawData
    public ByteBuffer b;
    // header
    public Object c;
}
