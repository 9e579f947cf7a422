// Stand-in for kotlin-reflect's class descriptor implementation (shrunk name n4.A_2): only the members
// this app's merged code calls.
package n4;

import java.util.List;

import I4.f_2;
import Z4.TypeConstructor;
import k4.b_2;
import k4.e_2;
import k4.k_2;
import k4.o_2;
import k4.y_2;

public interface A_2 extends e_2 {
    // getKind()
    k4.f_2 d();

    // getContextReceivers()
    List<?> q0();

    o_2 getVisibility();

    // getModality()
    y_2 e();

    // isInner()
    boolean A();

    // isData()
    boolean s0();

    // isValue()
    boolean y();

    // isFun()
    boolean t();

    // isCompanionObject()
    boolean o();

    boolean isInline();

    f_2 getName();

    // getContainingDeclaration()
    k_2 h_4();

    // getDeclaredTypeParameters()
    List<?> l();

    // getUnsubstitutedPrimaryConstructor(), null when there is none
    b_2 F();

    // getDefaultType()
    Z4.y_2 k();

    // getTypeConstructor()
    TypeConstructor n();
}
