// Stand-in for OkHttp's adapter of a TLS provider that is absent (as its BouncyCastleSocketAdapter).
package app.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * The adapter of a TLS provider that isn't there: it supports no socket and configures nothing.
 */
public final class PlainSocketAdapter implements SocketAdapter {
    @Override
    public boolean isSupported(SSLSocket socket) {
        return false;
    }

    @Override
    public boolean isAlpnSupported() {
        return false;
    }

    @Override
    public String getSelectedProtocol(SSLSocket socket) {
        return null;
    }

    @Override
    public void configureProtocols(SSLSocket socket, String hostname, List protocols) {
    }
}
