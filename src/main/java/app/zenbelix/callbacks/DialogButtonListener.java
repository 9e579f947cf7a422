/*
 * Dialog click handler for LauncherActivity: every button value, including the 0, 1 and 2 passed
 * by the response and message tasks, ends the launch through finishLaunch.
 */
package app.zenbelix.callbacks;

import android.content.DialogInterface;

import app.dispatch2.MultiHandler;

import com.fenmevex.bolitacubana.LauncherActivity;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int button;
    public final MultiHandler holder;

    public DialogButtonListener(MultiHandler holder, int button) {
        this.button = button;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        holder.getClass();
        // The which argument from the dialog is ignored.
        switch (button) {
            case 1:
            default:
                ((LauncherActivity) holder.target).finishLaunch();
                return;
        }
    }
}
