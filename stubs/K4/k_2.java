// Stand-in for kotlin-reflect's DescriptorRendererOptionsImpl (shrunk name K4.k_2): only the members this
// app's merged code calls. Each option is read as field.a(X[index], options).
package K4;

/**
 * Every option field starts null here, unlike the library, where each one holds a delegate set up
 * with that option's default value.
 */
public abstract class k_2 {
    // The options' property handles ($$delegatedProperties), read at indexes up to 43. The stand-in
    // has no property objects, so the slots stay empty.
    public static final Object[] X = new Object[44];

    // [13] renderDefaultVisibility
    public OptionProperty o;
    // [40] renderConstructorKeyword
    public OptionProperty P;
    // [25] secondaryConstructorsAsPrimary
    public OptionProperty A;
    // [15] renderConstructorDelegation
    public OptionProperty q;
    // [5] startFromDeclarationKeyword
    public OptionProperty g;
    // [43] includeAdditionalModifiers
    public OptionProperty S;
    // [39] alwaysRenderModifiers
    public OptionProperty O;
    // [10] withoutReturnType
    public OptionProperty l;
    // [9] unitReturnType
    public OptionProperty k;
    // [32] propertyAccessorRenderingPolicy (a K4.p_2)
    public OptionProperty H;
    // [31] renderCompanionObjectName
    public OptionProperty G;
    // [7] classWithPrimaryConstructor
    public OptionProperty i;
    // [22] withoutSuperTypes
    public OptionProperty x;

    // getDebugMode()
    public abstract boolean n();
}
