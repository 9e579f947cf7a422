// Stand-in for OkHttp's DeferredSocketAdapter.Factory.
package app.tls;

import javax.net.ssl.SSLSocket;

/**
 * Chooses a TLS adapter per socket: create is asked only for a socket that matchesSocket accepts.
 */
public interface SocketAdapterFactory {
    boolean matchesSocket(SSLSocket socket);

    SocketAdapter create(SSLSocket socket);
}
