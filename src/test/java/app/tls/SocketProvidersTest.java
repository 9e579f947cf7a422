/*
 * Checks ConscryptSocketProvider and the SocketAdapter it creates. The provider must recognise a
 * Conscrypt socket, and configureProtocols must set the host name and the application protocol
 * list on the socket.
 */
package app.tls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;
import org.junit.Test;

// An unconnected Conscrypt socket: nothing here opens a connection. (No JDK socket: once Robolectric
// has put Conscrypt first among the JVM's providers, the JDK's own TLS fails to initialise.)
public class SocketProvidersTest {
    private static SSLSocket conscryptSocket() throws Exception {
        // The Conscrypt provider is passed explicitly, so the context is Conscrypt's whatever the
        // JVM's provider order. Null arguments to init take the default key managers, trust
        // managers and random source.
        SSLContext context = SSLContext.getInstance("TLS", Conscrypt.newProvider());
        context.init(null, null, null);
        return (SSLSocket) context.getSocketFactory().createSocket();
    }

    @Test
    public void conscryptProviderConfiguresConscryptSockets() throws Exception {
        SSLSocket socket = conscryptSocket();
        ConscryptSocketProvider provider = new ConscryptSocketProvider();
        assertTrue(provider.matchesSocket(socket));

        SocketAdapter adapter = provider.create(socket);
        // "http/1.0" is dropped from the offered list, and the rest keep their order: h2, then
        // http/1.1.
        adapter.configureProtocols(socket, "localhost", Arrays.asList("http/1.0", "h2", "http/1.1"));
        // Read back through Conscrypt's own accessor, which shows the adapter set the host name on
        // the socket.
        assertEquals("localhost", Conscrypt.getHostname(socket));
        assertArrayEquals(new String[]{"h2", "http/1.1"}, Conscrypt.getApplicationProtocols(socket));
        // No handshake has happened, so no protocol was chosen yet.
        assertNull(adapter.getSelectedProtocol(socket));
    }
}
