// Stand-in for the isSupported flag of an OkHttp platform whose TLS library this app doesn't ship:
// only the members this app's merged code calls.
package platform;

public final class PlatformSupport {
    public static boolean supported;
}
