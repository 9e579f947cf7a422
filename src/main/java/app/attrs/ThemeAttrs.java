package app.attrs;

/**
 * attrIds holds exactly one attribute id, so its only styleable index is 0.
 */
public abstract class ThemeAttrs {
    /** Styleable attribute ids. */
    public static final int[] attrIds = { 2130969704 };
}
