// Stand-in for androidx.core's TextDirectionHeuristicsCompat.TextDirectionAlgorithm (FirstStrong).
package core.text;

/**
 * Decides a text's direction from its content. FIRST_STRONG: the first strong character (or
 * embedding/override control) decides.
 */
public final class TextDirectionAlgorithm {
    public static final TextDirectionAlgorithm FIRST_STRONG = new TextDirectionAlgorithm();

    /**
     * Returns -1 for left-to-right, 1 for right-to-left and 0 when no char in the range decides.
     */
    public int checkRtl(CharSequence text, int start, int count) {
        // The codes differ from the library's FirstStrong, which answers 1 for left-to-right, 0
        // for right-to-left and 2 when undecided: "a" gives -1 here but 1 there.
        for (int i = start; i < start + count; i++) {
            switch (Character.getDirectionality(text.charAt(i))) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    return -1;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    return 1;
                default:
                    break;
            }
        }
        return 0;
    }
}
