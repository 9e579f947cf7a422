/*
 * Runnable that finishes a New York request on the UI side by re-enabling the refresh button,
 * stopping the swipe-refresh spinner and showing a long error Snackbar. The Snackbar's retry
 * action is a NewYorkRefreshClick on the same handler, so tapping it reloads the same fragment.
 * kind chooses the message: any nonzero value shows data_unavailable, and zero shows
 * request_failed.
 */
package app.ui.actions;

import app.render.MultiPurposeHandler;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import com.fenmevex.bolitacubana.R;
import com.fenmevex.bolitacubana.ui.home.NewYorkFragment;

public final class NewYorkSnackbarTask implements Runnable {
  public final int kind;

  public NewYorkSnackbarTask(MultiPurposeHandler handler, int kind) {
    this.kind = kind;
    this.owner = handler;
  }

  public final MultiPurposeHandler owner;

  @Override
    public final void run() {
    MultiPurposeHandler handler = this.owner;
    NewYorkFragment fragment = (NewYorkFragment) handler.target;
    // A null binding means the fragment's view is gone, so the task returns without touching the
    // button, the spinner or any Snackbar.
    if (fragment.binding == null) {
      return;
    }
    fragment.binding.refreshButton.setEnabled(true);
    if (this.kind != 0) {
      fragment.swipeRefresh.setRefreshing(false);
      // The Snackbar is anchored to the activity's snackbar_anchor view, so getActivity() must be
      // non-null here or this call throws NullPointerException.
      Snackbar snackbar = Snackbar.make(
          fragment.getActivity().findViewById(R.id.snackbar_anchor),
          fragment.getString(R.string.data_unavailable),
          Snackbar.LENGTH_LONG
      );
      snackbar.setAction(fragment.getString(R.string.retry), new NewYorkRefreshClick(handler, 3));
      // Assigned to the fragment field before show() is called through it.
      fragment.snackbar = snackbar;
      snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity().getApplicationContext(), R.color.snackbar_error_action));
      fragment.snackbar.show();
      return;
    }
    fragment.swipeRefresh.setRefreshing(false);
    Snackbar snackbar = Snackbar.make(
        fragment.getActivity().findViewById(R.id.snackbar_anchor),
        fragment.getString(R.string.request_failed),
        Snackbar.LENGTH_LONG
    );
    snackbar.setAction(fragment.getString(R.string.retry), new NewYorkRefreshClick(handler, 4));
    fragment.snackbar = snackbar;
    snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity().getApplicationContext(), R.color.snackbar_error_action));
    fragment.snackbar.show();
  }
}
