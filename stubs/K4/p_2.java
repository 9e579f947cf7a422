// Stand-in for kotlin-reflect's PropertyAccessorRenderingPolicy (shrunk name K4.p_2): the merged code
// reads the ordinal only.
package K4;

public enum p_2 {
    PRETTY,
    DEBUG,
    NONE
}
