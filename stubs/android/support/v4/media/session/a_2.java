// Stand-in for the R8-merged host of Guava's Preconditions.checkState(boolean, Object): only the
// members this app's merged code calls.
package android.support.v4.media.session;

public final class a_2 {
    public static void p(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
