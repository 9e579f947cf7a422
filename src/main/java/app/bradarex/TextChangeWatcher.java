/*
 * Routes text-change callbacks by kind. For kind 0, each edit runs BradarexFragment.search on the
 * fragment target, and an IllegalStateException from it clears the fragment's search input. For
 * any other kind, an edit that gets past the early-return checks throws an IllegalStateException.
 * The before and after callbacks do nothing for any kind.
 */
package app.bradarex;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.Log;

import androidx.emoji.widget.EmojiExtractEditText;

import com.fenmevex.bolitacubana.ui.bradarex.BradarexFragment;

import emoji.EmojiState;

/**
 * kind selects the behaviour: 0 means target is a BradarexFragment, and any other value means
 * target is an EmojiExtractEditText.
 */
public final class TextChangeWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    /**
     * target must match kind, because onTextChanged casts it on each call and a mismatched object
     * throws ClassCastException on the first edit.
     */
    public TextChangeWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (this.kind) {
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.kind) {
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.kind) {
            case 0: {
                BradarexFragment fragment = (BradarexFragment) target;
                Log.d("Bradarex", "onTextChanged: " + s);
                try {
                    BradarexFragment.search(fragment, s);
                } catch (IllegalStateException e) {
                    Log.e("Bradarex", "ERROR onTextChanged: " + s);
                    // binding may be null, so it is checked before clearing; setting empty text
                    // fires onTextChanged again with "" and reruns the search.
                    if (fragment.binding != null) {
                        fragment.binding.searchInput.setText("");
                    }
                }
                return;
            }
            default:
                // Edits that shrink the text are skipped because before > count; deleting one
                // character gives before 1 and count 0. Edit mode and text that isn't Spannable
                // are skipped too.
                if (((EmojiExtractEditText) target).isInEditMode() || before > count
                        || !(s instanceof Spannable)) {
                    return;
                }
                // Emoji support is never initialized here, so processing always fails.
                synchronized (EmojiState.LOCK) {
                    throw new IllegalStateException("EmojiCompat is not initialized. Please call EmojiCompat.init() first");
                }
        }
    }
}
