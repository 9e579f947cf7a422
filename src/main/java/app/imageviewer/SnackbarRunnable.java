/*
 * Reports a failed load on the Adivinanza fragment with a long snackbar. It stops the
 * swipe-refresh indicator, hides the status text and shows a message with a reload action tinted
 * cadmium_yellow. Branch 0 shows the retry message and any other value shows the maintenance
 * message. The two branches differ only in that string and in the branch handed to
 * RefreshClickListener.
 */
package app.imageviewer;

import app.render.MultiPurposeHandler;

import android.view.View;

import com.fenmevex.bolitacubana.R;
import com.fenmevex.bolitacubana.ui.pronostico.Adivinanza;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarRunnable implements Runnable {
    public final int branch;
    public final MultiPurposeHandler holder;

    public SnackbarRunnable(MultiPurposeHandler handler, int branch) {
        this.branch = branch;
        holder = handler;
    }
    @Override
    public void run() {
        final Adivinanza fragment;
        Snackbar snackbar;
        switch (branch) {
            default:
                fragment = (Adivinanza) holder.target;

                if (fragment.binding != null) {
                    // This clears the loading UI, including the statusView progress text that
                    // ImageResponseHandler writes.
                    fragment.swipeRefresh.setRefreshing(false);
                    fragment.binding.statusView.setVisibility(View.GONE);
                    // The snackbar anchors to adivinanza_container looked up in the activity, not
                    // in the binding.
                    snackbar = Snackbar.make(
                            fragment.getActivity().findViewById(R.id.adivinanza_container),
                            fragment.getString(R.string.no_adivinanza_maintenance),
                            Snackbar.LENGTH_LONG
                    );
                    // Tapping the action reloads the fragment through RefreshClickListener.
                    snackbar.setAction(
                            fragment.getString(R.string.reload_content),
                            new RefreshClickListener(holder, 0)
                    );
                    // The fragment keeps a reference to the latest snackbar, and each run
                    // overwrites it.
                    fragment.snackbar = snackbar;
                    snackbar.setActionTextColor(
                            ContextCompat.getColor(
                                    fragment.getActivity().getApplicationContext(),
                                    R.color.cadmium_yellow
                            )
                    );
                    fragment.snackbar.show();
                }
                break;
            case 0:
                fragment = (Adivinanza) holder.target;

                if (fragment.binding != null) {
                    fragment.swipeRefresh.setRefreshing(false);
                    fragment.binding.statusView.setVisibility(View.GONE);
                    snackbar = Snackbar.make(
                            fragment.getActivity().findViewById(R.id.adivinanza_container),
                            fragment.getString(R.string.no_adivinanza_retry),
                            Snackbar.LENGTH_LONG
                    );
                    snackbar.setAction(
                            fragment.getString(R.string.reload_content),
                            new RefreshClickListener(holder, 1)
                    );
                    fragment.snackbar = snackbar;
                    snackbar.setActionTextColor(
                            ContextCompat.getColor(
                                    fragment.getActivity().getApplicationContext(),
                                    R.color.cadmium_yellow
                            )
                    );
                    fragment.snackbar.show();
                }
                break;
        }

    }
}
