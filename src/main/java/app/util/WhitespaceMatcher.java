/*
 * Holds one shared matcher instance, built with a fixed description and kind 2 and passed to
 * BaseMatcher.
 */
package app.util;

import text.BaseMatcher;

public final class WhitespaceMatcher extends BaseMatcher {
    public static final WhitespaceMatcher WHITESPACE;

    static {
        Integer.numberOfLeadingZeros(31);
        WHITESPACE = new WhitespaceMatcher("CharMatcher.whitespace()", 2);
    }

    public WhitespaceMatcher(Object description, int kind) {
        super(description, kind);
    }
}
