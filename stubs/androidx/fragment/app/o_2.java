// Stand-in for DefaultSpecialEffectsController.TransitionEffect (shrunk name o_2): only the members
// this app's merged code calls.
package androidx.fragment.app;

public class o_2 {
    // isPop
    public boolean o;
}
