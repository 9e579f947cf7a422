// Stand-in for FragmentTransitionImpl (shrunk name D0_2): a type only.
package androidx.fragment.app;

public class D0_2 {
}
