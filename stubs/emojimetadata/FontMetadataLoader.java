// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader: only the members
// this app's merged code calls.
package emojimetadata;

import java.util.concurrent.Executor;

import emojisupport.EmojiLoaderCallback;

public abstract class FontMetadataLoader {
    public final Object lock = new Object();
    public Executor executor;

    public abstract void load(EmojiLoaderCallback callback);
}
