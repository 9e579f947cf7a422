// Stand-in for DefaultSpecialEffectsController.AnimationEffect (shrunk name e_2): only the members
// this app's merged code calls.
package androidx.fragment.app;

public class e_2 {
    public AnimationInfo c;

    // Stand-in for DefaultSpecialEffectsController.AnimationInfo: the operation the effect belongs to.
    public static class AnimationInfo {
        public K0_2 a_3;
    }
}
