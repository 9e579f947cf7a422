// Stand-in for gRPC-OkHttp's OkHttpClientStream.TransportState: its lock (w) and streamReady (k); nothing is sent.
package e3;

import android.util.Log;

public class i_2 {
    public final Object w = new Object();

    public static void k(i_2 state, c3.b0_2 headers, String path) {
        Log.d("OkHttpClientStream", "No gRPC transport here; stream for " + path + " not started");
    }
}
