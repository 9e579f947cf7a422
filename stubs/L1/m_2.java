// Stand-in for Glide's Util (shrunk name L1.m_2): only the field this app's merged code reads.
package L1;

public final class m_2 {
    // HEX_CHAR_ARRAY
    public static final char[] a = "0123456789abcdef".toCharArray();
}
