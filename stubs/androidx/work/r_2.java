// Stand-in for WorkManager's Logger (androidx.work.Logger): get() (d) and debug (a).
package androidx.work;

import android.util.Log;

public class r_2 {
    private static final r_2 INSTANCE = new r_2();

    public static r_2 d() {
        return INSTANCE;
    }

    /**
     * Always writes to logcat, whereas WorkManager's default logger drops debug messages unless
     * its level was lowered to DEBUG.
     */
    public void a(String tag, String message) {
        Log.d(tag, message);
    }
}
