// Stand-in for EmojiCompat's instance lock: only the member this app's merged code uses.
package emoji;

public final class EmojiState {
    public static final Object LOCK = new Object();
}
