// Stand-in for webkit's WebViewCompat.WebMessageListener (shrunk name W0.c_2).
package W0;

import android.net.Uri;
import android.webkit.WebView;

import app.dispatch2.g_2;

public interface c_2 {
    void onPostMessage(WebView view, b_2 message, Uri sourceOrigin, boolean isMainFrame, g_2 replyProxy);
}
