// Stand-in for webkit's internal WebViewProviderFactory (shrunk name n_2, a sibling of MultiHandler
// in its original package): only the members this app's merged code overrides.
package app.dispatch2;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface n_2 {
    // getWebViewFeatures()
    String[] g();

    WebViewProviderBoundaryInterface createWebView(WebView webview);

    StaticsBoundaryInterface getStatics();
}
