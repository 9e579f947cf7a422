// Stand-in for kotlin-reflect's SpecialNames (shrunk name I4.h_2): only the members this app's merged
// code calls.
package I4;

public final class h_2 {
    // DEFAULT_NAME_FOR_COMPANION_OBJECT
    public static final f_2 b = new f_2("Companion");

    private h_2() {
    }
}
