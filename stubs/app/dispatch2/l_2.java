// Stand-in for webkit's WebViewFeatureInternal (shrunk name l_2, a sibling of MultiHandler in its
// original package): only WEB_MESSAGE_ARRAY_BUFFER. Webkit 1.4.0, the version this app builds with,
// has no array-buffer messages (its WebMessageBoundaryInterface carries no payload), so the
// feature is never supported here.
package app.dispatch2;

public final class l_2 {
    // WEB_MESSAGE_ARRAY_BUFFER
    public static final l_2 a = new l_2();

    // isSupportedByWebView()
    public boolean b() {
        return false;
    }
}
