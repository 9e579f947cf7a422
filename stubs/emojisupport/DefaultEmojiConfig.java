// Stand-in for emoji2's DefaultEmojiCompatConfig: this build carries no emoji font loading, so it
// answers as on a device without an emoji font provider.
package emojisupport;

import android.content.Context;

import emojiconfig.EmojiConfig;

public final class DefaultEmojiConfig {
    public static EmojiConfig create(Context context) {
        return null;
    }
}
