/*
 * Shows a failure alert on LauncherActivity whose close button finishes the launch. Kind 0 reports
 * no connection, and any other kind reports a failed request. Nothing is shown once the activity's
 * binding is null or when it has no alert builder.
 */
package app.zenbelix.callbacks;

import app.dispatch2.MultiHandler;

import com.fenmevex.bolitacubana.LauncherActivity;
import com.fenmevex.bolitacubana.R;

import alerts.AlertBuilder;

public final class MessageDialogTask implements Runnable {
    public final int kind;
    public final MultiHandler holder;

    public MessageDialogTask(MultiHandler holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        int messageId;
        switch (this.kind) {
            case 0:
                // Kind 0 breaks out to the no-connection dialog below only while the binding
                // exists.
                if (((LauncherActivity) holder.target).binding != null) {
                    break;
                }
                return;
            default:
                LauncherActivity activity = (LauncherActivity) holder.target;
                if (activity.binding == null) {
                    return;
                } else {
                    messageId = R.string.request_failed;
                }
                final AlertBuilder builder = activity.alertBuilder;
                if (builder != null) {
                    builder.params.message = activity.getString(messageId);
                    // Both this button value 2 and the value 1 below end up calling finishLaunch
                    // in DialogButtonListener.
                    activity.alertBuilder.setPositiveButton(activity.getString(R.string.cerrar), new DialogButtonListener(holder, 2));
                    activity.alertDialog = activity.alertBuilder.show();
                    return;
                }
                return;
        }

        // Reached only from kind 0 with a non-null binding.
        LauncherActivity activity = (LauncherActivity) holder.target;
        String message = activity.getString(R.string.not_connection);
        final AlertBuilder builder = activity.alertBuilder;
        if (builder != null) {
            builder.params.message = message;
            activity.alertBuilder.setPositiveButton(activity.getString(R.string.cerrar), new DialogButtonListener(holder, 1));
            activity.alertDialog = activity.alertBuilder.show();
        }
    }
}
