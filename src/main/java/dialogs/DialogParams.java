/*
 * A plain holder of a dialog's texts and neutral button, filled in before show() applies them.
 */
package dialogs;

import android.content.DialogInterface;

/** The texts and neutral button that {@link alerts.AlertBuilder#show()} applies. */
public class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public CharSequence neutralText;
    public DialogInterface.OnClickListener neutralListener;
}
