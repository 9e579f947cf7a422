// Stand-in for OkHttp's threadFactory(name, daemon) lambda (shrunk name E5.b_2).
package E5;

import java.util.concurrent.ThreadFactory;

public final class b_2 implements ThreadFactory {
    final String name;
    final boolean daemon;

    public b_2(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(daemon);
        return thread;
    }
}
