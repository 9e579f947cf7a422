// Stand-in for datatransport's runtime Logging: its tag and the error/debug lines CctTransportBackend writes.
package logging;

import android.os.Build;
import android.util.Log;

public final class TransportLog {
    private TransportLog() {
    }

    public static String getTag(String tag) {
        String full = "TRuntime." + tag;
        // Before API 26 a log tag may have at most 23 characters.
        return Build.VERSION.SDK_INT < 26 && full.length() > 23 ? full.substring(0, 23) : full;
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(getTag(tag), message, error);
    }

    public static void debug(String tag, String format, Object arg) {
        String fullTag = getTag(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, arg));
        }
    }
}
