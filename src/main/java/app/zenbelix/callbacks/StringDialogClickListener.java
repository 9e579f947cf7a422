/*
 * Dialog button listener that applies its fixed text to the handler's MainActivity. Type 0 opens
 * the text with openUrl, and every other type passes it to saveHiddenMessage.
 */
package app.zenbelix.callbacks;

import com.fenmevex.bolitacubana.MainActivity;

import app.render.MultiPurposeHandler;

public final class StringDialogClickListener implements android.content.DialogInterface.OnClickListener {

    public final MultiPurposeHandler holder;
    public final String text;
    /**
     * Only 0 differs; 1 and any other value both save the text.
     */
    public final int type;

    public StringDialogClickListener(final MultiPurposeHandler holder, final String text, final int type) {
        this.type = type;
        this.holder = holder;
        this.text = text;
    }

    @Override
    public final void onClick(final android.content.DialogInterface dialog, final int which) {
        switch (type) {
            case 0:
                ((MainActivity) holder.target).openUrl(text);
                break;
            case 1:
                ((MainActivity) holder.target).saveHiddenMessage(text);
                break;
            default:
                ((MainActivity) holder.target).saveHiddenMessage(text);
                break;
        }
    }
}
