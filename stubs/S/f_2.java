// Stand-in for androidx.core's ContentInfoCompat (shrunk name S.f_2), built around its Compat
// implementation: only the members this app's merged code calls.
package S;

public final class f_2 {
    public final e_2 compat;

    public f_2(e_2 compat) {
        this.compat = compat;
    }
}
