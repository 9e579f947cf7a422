// Stand-in for androidx.core's BidiFormatter.DirectionalityEstimator.
package core.text;

/**
 * Walks a text one code point at a time for BidiFormatter: index is the position reached and
 * lastChar the char read last.
 */
public final class TextDirectionalityEstimator {
    /** Character.getDirectionality of every char below U+0700. */
    public static final byte[] DIR_TYPE_CACHE = new byte[0x700];

    static {
        for (int i = 0; i < DIR_TYPE_CACHE.length; i++) {
            DIR_TYPE_CACHE[i] = Character.getDirectionality(i);
        }
    }

    public final CharSequence text;
    public final int length;
    public int index;
    public char lastChar;

    public TextDirectionalityEstimator(CharSequence text) {
        this.text = text;
        this.length = text.length();
    }

    /**
     * Steps back over one code point (both chars of a surrogate pair) and returns its
     * directionality.
     */
    public byte dirTypeBackward() {
        lastChar = text.charAt(index - 1);
        if (Character.isLowSurrogate(lastChar)) {
            int codePoint = Character.codePointBefore(text, index);
            index -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }
        index--;
        // There is no HTML mode here; the library's estimator, with isHtml set, takes a '>' or ';'
        // as the end of a tag or entity and skips back over it.
        return lastChar < '\u0700' ? DIR_TYPE_CACHE[lastChar] : Character.getDirectionality(lastChar);
    }
}
