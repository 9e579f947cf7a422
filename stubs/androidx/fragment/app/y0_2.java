// Stand-in for FragmentTransition (shrunk name y0_2): only the member this app's merged code reads.
package androidx.fragment.app;

public final class y0_2 {
    // PLATFORM_IMPL
    public static final D0_2 a = new D0_2();
}
