// Stand-in for OkHttp's ConscryptPlatform availability check: only the members this app's merged
// code calls.
package platform;

import org.conscrypt.Conscrypt;

public final class ConscryptCheck {
    public static boolean isAvailable() {
        return Conscrypt.isAvailable();
    }
}
