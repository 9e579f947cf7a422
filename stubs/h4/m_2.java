// Stand-in for kotlin-reflect's StandardNames.FqNames (shrunk name h4.m_2): only the members this app's
// merged code calls.
package h4;

import I4.FqName;

public final class m_2 {
    // unit
    public static final FqName d = new FqName("kotlin.Unit");

    private m_2() {
    }
}
