// Stand-in for kotlin-reflect's ClassDescriptor (shrunk name k4.e_2): only the members this app's
// merged code calls.
package k4;

public interface e_2 {
    // getUnsubstitutedInnerClassesScope()
    MemberScope j0();
}
