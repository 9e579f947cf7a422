// Stand-in for the class initialisation of an OkHttp platform companion: only the members this
// app's merged code calls.
package platform;

public final class PlatformInit {
    public static void ensureInitialized() {
    }
}
