/*
 * Runnable that finishes a Georgia request on the UI side by re-enabling the refresh button,
 * stopping the swipe-refresh layout and showing a long error Snackbar. The Snackbar's retry action
 * is a GeorgiaRefreshClick on the same handler, so tapping it reloads the same fragment. kind
 * chooses the message: any nonzero value shows data_unavailable, and zero shows request_failed.
 */
package app.ui.actions;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import app.dispatch2.MultiHandler;

import com.fenmevex.bolitacubana.R;
import com.fenmevex.bolitacubana.ui.home.GeorgiaFragment;

public final class GeorgiaSnackbarTask implements Runnable {
  public final int kind;

  public GeorgiaSnackbarTask(MultiHandler handler, int kind) {
    this.kind = kind;
    this.owner = handler;
  }

  public final MultiHandler owner;

  @Override
    public final void run() {
    MultiHandler handler = this.owner;
    GeorgiaFragment fragment = (GeorgiaFragment) handler.target;
    // A null binding means the fragment's view is gone, so the task returns without touching the
    // button, the spinner or any Snackbar.
    if (fragment.binding == null) {
      return;
    }
    fragment.binding.refreshButton.setEnabled(true);
    if (this.kind != 0) {
      fragment.swipeRefreshLayout.setRefreshing(false);
      // The Snackbar is anchored to the activity's snackbar_anchor view, so getActivity() must be
      // non-null here or this call throws NullPointerException.
      Snackbar snackbar = Snackbar.make(
          fragment.getActivity().findViewById(R.id.snackbar_anchor),
          fragment.getString(R.string.data_unavailable),
          Snackbar.LENGTH_LONG
      );
      snackbar.setAction(fragment.getString(R.string.retry), new GeorgiaRefreshClick(handler, 1));
      // Stored on the fragment before show() is called through that field.
      fragment.snackbar = snackbar;
      snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity().getApplicationContext(), R.color.snackbar_error_action));
      fragment.snackbar.show();
      return;
    }
    fragment.swipeRefreshLayout.setRefreshing(false);
    Snackbar snackbar = Snackbar.make(
        fragment.getActivity().findViewById(R.id.snackbar_anchor),
        fragment.getString(R.string.request_failed),
        Snackbar.LENGTH_LONG
    );
    snackbar.setAction(fragment.getString(R.string.retry), new GeorgiaRefreshClick(handler, 0));
    fragment.snackbar = snackbar;
    snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity().getApplicationContext(), R.color.snackbar_error_action));
    fragment.snackbar.show();
  }
}
