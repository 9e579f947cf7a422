// Stand-in for androidx.core's HandlerCompat.Api28Impl (shrunk name O.f_2).
package O;

import android.os.Handler;
import android.os.Looper;

public final class f_2 {
    public static Handler a(Looper looper) {
        return Handler.createAsync(looper);
    }
}
