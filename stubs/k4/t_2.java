// Stand-in for kotlin-reflect's FunctionDescriptor.CopyBuilder (shrunk name k4.t_2): the builder methods
// this app's merged code overrides. The no-argument ones are flag setters.
package k4;

import java.util.List;

public interface t_2 {
    // setReturnType
    t_2 B(Z4.y_2 type);

    t_2 C();

    // setVisibility
    t_2 D(o_2 visibility);

    // setName
    t_2 I(I4.f_2 name);

    t_2 M();

    // setValueParameters
    t_2 a(List<?> parameters);

    // setAdditionalAnnotations
    t_2 b(l4.h_2 additionalAnnotations);

    // build()
    u_2 build_2();

    // setKind (the enum's ordinal)
    t_2 c(int kind);

    // setModality
    t_2 j(y_2 modality);

    t_2 k();

    // setDispatchReceiverParameter
    t_2 o(n4.w_2 receiver);

    t_2 p();

    t_2 q();

    t_2 s();

    // setOwner
    t_2 t(e_2 owner);

    t_2 y();
}
