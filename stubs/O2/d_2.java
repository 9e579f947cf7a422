// Stand-in for Guava's BaseEncoding: base64() (d) and encode (c).
package O2;

import android.util.Base64;

public final class d_2 {
    public static final d_2 d = new d_2();

    public String c(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
