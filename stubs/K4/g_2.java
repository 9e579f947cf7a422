// Stand-in for kotlin-reflect's DescriptorRendererImpl (shrunk name K4.g_2): only the members this app's
// merged code calls. Descriptors of several kinds are handed in, hence the Object parameters.
package K4;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import I4.FqName;
import I4.f_2;
import k4.M_2;
import k4.o_2;
import k4.u_2;
import k4.y_2;
import n4.A_2;
import n4.T_2;

public abstract class g_2 {
    // options
    public k_2 a_3;

    // renderAnnotations(builder, annotated, target)
    public abstract void y(StringBuilder builder, Object annotated, Object target);

    // renderVisibility(visibility, builder): whether anything was written
    public abstract boolean g0(o_2 visibility, StringBuilder builder);

    // renderMemberKind(builder, callable)
    public abstract void I(StringBuilder builder, Object callable);

    // renderKeyword(keyword)
    public abstract String H(String keyword);

    // renderName(descriptor, builder, rootRenderedElement)
    public abstract void O(Object descriptor, StringBuilder builder, boolean rootRenderedElement);

    // renderTypeParameters(typeParameters, builder, withSpace)
    public abstract void c0(List<?> typeParameters, StringBuilder builder, boolean withSpace);

    // renderValueParameters(parameters, synthesizedParameterNames, builder)
    public abstract void f0(Collection<?> parameters, boolean synthesizedParameterNames, StringBuilder builder);

    // renderWhereSuffix(builder, typeParameters)
    public abstract void h0(StringBuilder builder, List<?> typeParameters);

    // renderPackageHeader(fqName, fragmentOrView, builder)
    public abstract void S(FqName fqName, String fragmentOrView, StringBuilder builder);

    // renderValueParameter(parameter, includeName, builder, topLevel)
    public abstract void e0(T_2 parameter, boolean includeName, StringBuilder builder, boolean topLevel);

    // startFromName
    public abstract boolean r();

    // renderContextReceivers(builder, contextReceivers)
    public abstract void B(StringBuilder builder, List<?> contextReceivers);

    // renderModalityForCallable(builder, callable)
    public abstract void L(StringBuilder builder, u_2 callable);

    // renderMemberModifiers(descriptor, builder)
    public abstract void J(Object descriptor, StringBuilder builder);

    // renderOverride(builder, callable)
    public abstract void R(StringBuilder builder, u_2 callable);

    // renderModifier(builder, value, modifier)
    public abstract void M(StringBuilder builder, boolean value, String modifier);

    // verbose
    public abstract boolean u();

    // renderReceiver(builder, callable)
    public abstract void U(StringBuilder builder, u_2 callable);

    // renderReceiverAfterName(builder, callable)
    public abstract void V(StringBuilder builder, u_2 callable);

    // renderType(type)
    public abstract String X(Z4.y_2 type);

    // renderCapturedTypeParametersIfRequired(classifier, builder)
    public abstract void z(Object classifier, StringBuilder builder);

    // renderModality(modality, builder, defaultModality)
    public abstract void K(y_2 modality, StringBuilder builder, y_2 defaultModality);

    // modifiers
    public abstract Set<h_2> q();

    // renderName(name, asAnnotationValue)
    public abstract String N(f_2 name, boolean asAnnotationValue);

    // renderTypeParameter(typeParameter, builder, topLevel)
    public abstract void a0(n4.j typeParameter, StringBuilder builder, boolean topLevel);

    // renderProperty(property, builder): needs the whole renderer, which is not on the class path.
    public static void n(g_2 renderer, M_2 property, StringBuilder builder) {
        // This always throws here, unlike kotlin-reflect's renderer, which writes the property's
        // declaration into the builder.
        throw new UnsupportedOperationException("kotlin-reflect's renderer is not on the class path");
    }

    // implicitModalityWithoutExtensions(): interfaces are abstract, other classes final.
    public static y_2 v(A_2 klass) {
        return klass.d() == k4.f_2.INTERFACE ? y_2.ABSTRACT : y_2.FINAL;
    }

    // renderSpaceIfNeeded(builder)
    public static void W(StringBuilder builder) {
        int length = builder.length();
        if (length == 0 || builder.charAt(length - 1) != ' ') {
            builder.append(' ');
        }
    }
}
