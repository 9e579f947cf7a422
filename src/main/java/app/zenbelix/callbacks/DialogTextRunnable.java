/*
 * Runnable that shows a retry alert on the MainActivity held by the handler. Type 0 titles it with
 * the request_failed string, and any other type uses data_unavailable. Both paths reuse the
 * activity's shared AlertBuilder, add a retry button wired to RateOrUpdateClickListener, and keep
 * the shown dialog in alertDialog.
 */
package app.zenbelix.callbacks;

import com.fenmevex.bolitacubana.MainActivity;
import com.fenmevex.bolitacubana.R;

import alerts.AlertBuilder;
import app.render.MultiPurposeHandler;

public final class DialogTextRunnable implements Runnable {

    public final MultiPurposeHandler holder;
    /**
     * 0 selects the request_failed alert, and every other value selects the data_unavailable one.
     */
    public final int type;

    public DialogTextRunnable(final MultiPurposeHandler holder, final int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                final MainActivity activity = (MainActivity) holder.target;
                // Nothing is shown if binding is null or if alertBuilder is null.
                if (activity.binding != null) {
                    final AlertBuilder alertDialogBuilder = activity.alertBuilder;
                    if (alertDialogBuilder != null) {
                        final String title = activity.getString(R.string.request_failed);
                        alertDialogBuilder.params.title = title;
                        final String ok = activity.getString(R.string.retry);
                        // Passes listener type 1, and RateOrUpdateClickListener sends types 0, 1
                        // and 2 all to checkServer(), so pressing retry re-runs the server check.
                        activity.alertBuilder.setPositiveButton(ok, new RateOrUpdateClickListener(holder, 1));
                        // The dialog from show() replaces any earlier alertDialog.
                        activity.alertDialog = activity.alertBuilder.show();
                    }
                }
                break;
            }
            default: {
                final MainActivity activity = (MainActivity) holder.target;
                if (activity.binding != null) {
                    final AlertBuilder alertDialogBuilder = activity.alertBuilder;
                    if (alertDialogBuilder != null) {
                        final String title = activity.getString(R.string.data_unavailable);
                        alertDialogBuilder.params.title = title;
                        final String ok = activity.getString(R.string.retry);
                        // Passes type 2, which RateOrUpdateClickListener also maps to
                        // checkServer(). The title is written into the shared builder's params,
                        // not into a fresh builder.
                        activity.alertBuilder.setPositiveButton(ok, new RateOrUpdateClickListener(holder, 2));
                        activity.alertDialog = activity.alertBuilder.show();
                    }
                }
                break;
            }
        }
    }

}
