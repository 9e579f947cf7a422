// Stand-in for OkHttp's ConscryptPlatform.isSupported (read to initialise the platform class):
// only the members this app's merged code calls.
package platform;

public final class ConscryptSupport {
    public static boolean supported = ConscryptCheck.isAvailable();
}
