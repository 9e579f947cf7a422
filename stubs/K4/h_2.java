// Stand-in for kotlin-reflect's DescriptorRendererModifier (shrunk name K4.h_2): only the constants this
// app's merged code names.
package K4;

/**
 * The constants here take ordinals that differ from the library's enum, which lists further
 * modifiers ahead of and between them.
 */
public enum h_2 {
    INNER,
    DATA,
    INLINE,
    VALUE,
    FUN
}
