// Stand-in for datatransport's CctTransportBackend.HttpRequest: where to post, the body to encode, the API key.
package cct;

import java.net.URL;

public final class HttpRequest {
    public final URL url;
    public final Object requestBody;
    public final String apiKey;

    public HttpRequest(URL url, Object requestBody, String apiKey) {
        this.url = url;
        this.requestBody = requestBody;
        this.apiKey = apiKey;
    }
}
