// Stand-in for kotlin-reflect's OverridingUtil: only the member this app's merged code calls.
package overriding;

import descriptors.CallableMember;

public final class OverrideUtils {
    private OverrideUtils() {
    }

    // resolveUnknownVisibilityForMember(member, cannotInferVisibility). Members of this stand-in model
    // carry no visibility, so there is nothing to resolve.
    public static void resolveUnknownVisibility(CallableMember member, Object cannotInferVisibility) {
    }
}
