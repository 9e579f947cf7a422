// Stand-in for OkHttp's ConscryptSocketAdapter, over the real Conscrypt package.
package app.tls;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

/**
 * Sets session tickets, the server name and the ALPN protocols on a Conscrypt socket, and reads
 * the protocol that was chosen. Other sockets are left alone.
 */
public final class ConscryptAdapter implements SocketAdapter {
    @Override
    public boolean isSupported(SSLSocket socket) {
        return Conscrypt.isConscrypt(socket);
    }

    @Override
    public boolean isAlpnSupported() {
        return Conscrypt.isAvailable();
    }

    /** Null before the handshake, when none was agreed, or for a socket that isn't Conscrypt's. */
    @Override
    public String getSelectedProtocol(SSLSocket socket) {
        return isSupported(socket) ? Conscrypt.getApplicationProtocol(socket) : null;
    }

    /** protocols are their ALPN names (String or okhttp3.Protocol); http/1.0 has none. */
    @Override
    public void configureProtocols(SSLSocket socket, String hostname, List protocols) {
        if (!isSupported(socket)) {
            return;
        }
        // Tickets and the server name are set only when a hostname is given, while OkHttp's
        // Conscrypt adapter turns tickets on for every matching socket.
        if (hostname != null) {
            Conscrypt.setUseSessionTickets(socket, true);
            Conscrypt.setHostname(socket, hostname);
        }
        List<String> names = new ArrayList<>();
        for (Object protocol : protocols) {
            if (!"http/1.0".equals(protocol.toString())) {
                names.add(protocol.toString());
            }
        }
        Conscrypt.setApplicationProtocols(socket, names.toArray(new String[0]));
    }
}
