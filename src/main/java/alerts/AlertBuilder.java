/*
 * Lets callers fill the shared DialogParams and then call show(), which copies title, message and
 * neutral button into the builder before building the dialog. Any field a caller leaves unchanged
 * carries over from the previous dialog.
 */
package alerts;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dialogs.DialogParams;

/**
 * One builder kept per activity and reused for every dialog: title, message and neutral button
 * are set through {@link #params} and applied by {@link #show()}; they stay until overwritten.
 */
public class AlertBuilder extends MaterialAlertDialogBuilder {
    public DialogParams params = new DialogParams();

    public AlertBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog show() {
        setTitle(params.title);
        setMessage(params.message);
        // The neutral button is applied from params on every show(), so a neutral button set
        // directly on the builder is always overwritten.
        setNeutralButton(params.neutralText, params.neutralListener);
        return super.show();
    }
}
