/*
 * Claims TLS sockets that Conscrypt created, but only while Conscrypt is available, and wraps them
 * in a ConscryptAdapter.
 */
package app.tls;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

import platform.ConscryptCheck;
import platform.ConscryptSupport;

public final class ConscryptSocketProvider implements SocketAdapterFactory {
    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        boolean supported = ConscryptSupport.supported;
        return ConscryptCheck.isAvailable() && Conscrypt.isConscrypt(socket);
    }

    @Override
    public final SocketAdapter create(SSLSocket socket) {
        // The socket argument is unused, and each call returns a new adapter.
        return new ConscryptAdapter();
    }
}
