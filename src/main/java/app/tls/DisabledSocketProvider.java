/*
 * Socket adapter factory that never claims a socket: matchesSocket runs the platform
 * initialization and then reports no match.
 */
package app.tls;

import javax.net.ssl.SSLSocket;

import platform.PlatformInit;
import platform.PlatformSupport;

public final class DisabledSocketProvider implements SocketAdapterFactory {
    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        boolean supported = PlatformSupport.supported;
        PlatformInit.ensureInitialized();
        return false;
    }

    /**
     * create does not depend on matchesSocket and accepts any socket.
     */
    @Override
    public final SocketAdapter create(SSLSocket socket) {
        return new PlainSocketAdapter();
    }
}
