// Stand-in for kotlin-reflect's DeclarationDescriptorVisitor (shrunk name k4.m_2): the visit methods
// this app's merged code overrides.
package k4;

public interface m_2<R, D> {
    // visitConstructorDescriptor
    R A(n4.k_2 descriptor, D data);

    // visitPropertyGetterDescriptor
    R F(n4.K_2 descriptor, D data);

    // visitPropertySetterDescriptor
    R G(n4.L_2 descriptor, D data);

    // visitPackageViewDescriptor
    R H(n4.y_2 descriptor, D data);

    // visitModuleDeclaration
    R K(n4.B_2 descriptor, D data);

    // visitValueParameterDescriptor
    R L(n4.T_2 descriptor, D data);

    // visitTypeAliasDescriptor
    R e(n4.f_2 descriptor, D data);

    // visitClassDescriptor
    R g(n4.A_2 descriptor, D data);

    // visitReceiverParameterDescriptor
    R h(n4.w_2 descriptor, D data);

    // visitPropertyDescriptor
    R i(n4.J_2 descriptor, D data);

    // visitFunctionDescriptor
    R m(u_2 descriptor, D data);

    // visitPackageFragmentDescriptor
    R x(n4.D_2 descriptor, D data);

    // visitTypeParameterDescriptor
    R z(n4.j descriptor, D data);
}
