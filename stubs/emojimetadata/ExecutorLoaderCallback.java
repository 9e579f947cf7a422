// Stand-in for the callback emoji2's BackgroundDefaultLoader hands the metadata loader: it passes the
// result on, then shuts the loader's thread pool down.
package emojimetadata;

import java.util.concurrent.ThreadPoolExecutor;

import emojisupport.EmojiLoaderCallback;

/**
 * There is no onLoaded here; the library's callback also passes a loaded repo on, then shuts the
 * pool down.
 */
public class ExecutorLoaderCallback extends EmojiLoaderCallback {
    final EmojiLoaderCallback callback;
    final ThreadPoolExecutor executor;

    public ExecutorLoaderCallback(EmojiLoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
