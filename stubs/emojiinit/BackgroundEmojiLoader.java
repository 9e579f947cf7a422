// Stand-in for emoji2's EmojiCompatInitializer.BackgroundDefaultLoader: only the members this app's
// merged code calls.
package emojiinit;

import android.content.Context;

public class BackgroundEmojiLoader {
    public final Context context;

    public BackgroundEmojiLoader(Context context) {
        this.context = context;
    }
}
