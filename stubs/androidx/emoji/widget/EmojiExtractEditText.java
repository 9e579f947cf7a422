// Stand-in for emoji 1.x's EmojiExtractEditText (androidx.emoji:emoji is not served here): the
// framework ExtractEditText it extends, without emoji processing.
package androidx.emoji.widget;

import android.content.Context;
import android.inputmethodservice.ExtractEditText;

public class EmojiExtractEditText extends ExtractEditText {
    public EmojiExtractEditText(Context context) {
        super(context);
    }
}
