// Stand-in for kotlin-reflect's FunctionDescriptor (shrunk name k4.u_2): only the members this app's
// merged code calls.
package k4;

import java.util.Collection;
import java.util.List;

import Z4.y_2;

public interface u_2 {
    // getContextReceiverParameters()
    List<?> c0();

    o_2 getVisibility();

    boolean isOperator();

    boolean isInfix();

    boolean isSuspend();

    boolean isInline();

    // getOverriddenDescriptors()
    Collection<?> i();

    // isTailrec()
    boolean E();

    // isHiddenToOvercomeSignatureClash()
    boolean g0();

    // isHiddenForResolutionEverywhereBesideSupercalls()
    boolean m0();

    List<?> getTypeParameters();

    // getValueParameters()
    List<?> N();

    // hasSynthesizedParameterNames()
    boolean w();

    // Null while not yet known.
    y_2 getReturnType();
}
