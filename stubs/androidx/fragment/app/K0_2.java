// Stand-in for SpecialEffectsController.Operation (shrunk name K0_2): only the members this app's
// merged code calls.
package androidx.fragment.app;

public class K0_2 {
    // The fragment the operation acts on.
    public I_2 c;

    // completeEffect(effect): no controller here waits for effects to finish.
    public void c(e_2 effect) {
    }
}
