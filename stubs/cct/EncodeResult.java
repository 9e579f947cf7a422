// Stand-in for datatransport's CctTransportBackend.HttpResponse: status, redirect target, wait before the next request.
package cct;

import java.net.URL;

public final class EncodeResult {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public EncodeResult(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
