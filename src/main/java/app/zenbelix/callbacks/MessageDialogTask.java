package app.zenbelix.callbacks;

import app.dispatch2.MultiHandler;

import com.fenmevex.bolitacubana.LauncherActivity;
import com.fenmevex.bolitacubana.R;

import dialogs.DialogParams;
import alerts.AlertBuilder;

public final class MessageDialogTask implements Runnable {
    public final int kind;
    public final MultiHandler holder;

    public MessageDialogTask(MultiHandler multiHandler, int i) {
        this.kind = i;
        this.holder = multiHandler;
    }

    @Override
    public final void run() {
        int i;
        // Kind 0 breaks out to the no-connection dialog after the switch; any other kind shows a
        // fixed resource message with button action 2.
        switch (this.kind) {
            case 0:
                MultiHandler multiHandler = this.holder;
                LauncherActivity launcherActivity = (LauncherActivity) multiHandler.target;
                // break, not return: the no-connection dialog below runs only while a binding
                // exists.
                if (launcherActivity.binding != null) {
                    break;
                }
                return;
            default:
                MultiHandler multiHandler2 = this.holder;
                LauncherActivity launcherActivity2 = (LauncherActivity) multiHandler2.target;
                if (launcherActivity2.binding == null) {
                    return;
                } else {
                    // A raw resource ID; resource IDs are generated at build time, so this literal
                    // must match the current build.
                    i = 2131951794;
                }
                final AlertBuilder builder = launcherActivity2.alertBuilder;
                // With no alert builder, nothing is shown.
                if (builder != null) {
                    ((DialogParams) builder.params).message = launcherActivity2.getString(i);
                    launcherActivity2.alertBuilder.setPositiveButton(launcherActivity2.getString(R.string.cerrar), new DialogButtonListener(multiHandler2, 2));
                    launcherActivity2.alertDialog = launcherActivity2.alertBuilder.show();
                    return;
                }
                return;
        }

        MultiHandler multiHandler3 = this.holder;
        LauncherActivity launcherActivity3 = (LauncherActivity) multiHandler3.target;
        String versionCode = launcherActivity3.getString(R.string.not_connection);
        final AlertBuilder builder2 = launcherActivity3.alertBuilder;
        if (builder2 != null) {
            ((DialogParams) builder2.params).message = versionCode;
            // This dialog's button uses action 1.
            launcherActivity3.alertBuilder.setPositiveButton(launcherActivity3.getString(R.string.cerrar), new DialogButtonListener(multiHandler3, 1));
            launcherActivity3.alertDialog = launcherActivity3.alertBuilder.show();
        }
    }
}
