/*
 * Drives CallbackDispatcher.postRequest against a local MockWebServer to check the whole upload
 * path. The request body is the event map as JSON, gzip-compressed, and is posted with the API key
 * header. The answer's nextRequestWaitMillis is read from a plain or gzipped body, given as a
 * string or a number. A 302 hands back its Location as redirectUrl, an error status keeps its code
 * with a wait of 0, and a refused connection yields code 500. Each test queues answers in the
 * order its posts consume them.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import cct.EncodeResult;
import cct.HttpRequest;
import cct.UploadBackend;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherUploadTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * The JSON encoder turns the map {events=3} into the body {"events":3} asserted below.
     */
    private final CallbackDispatcher dispatcher =
        new CallbackDispatcher(new UploadBackend(new JsonDataEncoderBuilder().build(), 5000), 0);

    @Before
    public void startServer() throws IOException {
        // Loopback and port 0 give a fresh free port, so tests never contend for a fixed one.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    private EncodeResult post(URL url) throws IOException {
        // Every post sends the same one-entry map and the key "key-1", so the body and header
        // checks have fixed expected values.
        return dispatcher.postRequest(new HttpRequest(url, Collections.singletonMap("events", 3), "key-1"));
    }

    @Test
    public void uploadsGzippedJsonAndReadsGzippedWait() throws Exception {
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
            // The wait is sent as the string "1500" next to an unknown field; the 1500L result
            // shows the string is read as a number and the other field is ignored.
            gzip.write("{\"other\":1,\"nextRequestWaitMillis\":\"1500\"}".getBytes(StandardCharsets.UTF_8));
        }
        // Because the answer is marked gzip, the dispatcher must unzip it before it can find the
        // wait.
        server.enqueue(new MockResponse().setHeader("Content-Encoding", "gzip").setBody(new Buffer().write(zipped.toByteArray())));

        EncodeResult result = post(server.url("/log").url());

        assertEquals(200, result.code);
        assertNull(result.redirectUrl);
        assertEquals(1500L, result.nextRequestMillis);
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("gzip", request.getHeader("Content-Encoding"));
        assertEquals("key-1", request.getHeader("X-Goog-Api-Key"));
        // The recorded body is gzipped; unzipping it must give exactly the JSON of the map.
        try (GZIPInputStream body = new GZIPInputStream(request.getBody().inputStream())) {
            assertEquals("{\"events\":3}", new String(body.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void passesPlainBodyRedirectAndErrorCodeBack() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"nextRequestWaitMillis\":20}"));
        // The 302 is reported through code and redirectUrl instead of being followed, so the next
        // post still gets the queued 503.
        server.enqueue(new MockResponse().setResponseCode(302).setHeader("Location", "http://127.0.0.1:9/next"));
        server.enqueue(new MockResponse().setResponseCode(503).setBody("{\"nextRequestWaitMillis\":20}"));
        URL url = server.url("/log").url();

        assertEquals(20L, post(url).nextRequestMillis);
        EncodeResult redirect = post(url);
        assertEquals(302, redirect.code);
        assertEquals(new URL("http://127.0.0.1:9/next"), redirect.redirectUrl);
        EncodeResult error = post(url);
        assertEquals(503, error.code);
        // The 503 body carries 20, but the result keeps 0, so the wait is taken only from
        // successful answers.
        assertEquals(0L, error.nextRequestMillis);
    }

    @Test
    public void refusedConnectionGives500() throws Exception {
        int port;
        // Opening and then closing a server socket yields a port that has no listener afterwards,
        // so the connect is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }

        EncodeResult result = post(new URL("http://127.0.0.1:" + port + "/log"));

        // A refused connection comes back as code 500, not as a thrown exception.
        assertEquals(500, result.code);
        assertNull(result.redirectUrl);
    }
}
