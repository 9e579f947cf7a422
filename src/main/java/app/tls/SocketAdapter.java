/*
 * Per-socket TLS hooks: a support check, ALPN support, reading the negotiated protocol, and
 * configuring protocols for a hostname.
 */
package app.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {
    boolean isSupported(SSLSocket socket);
    boolean isAlpnSupported();
    String getSelectedProtocol(SSLSocket socket);
    void configureProtocols(SSLSocket socket, String hostname, List protocols);
}
