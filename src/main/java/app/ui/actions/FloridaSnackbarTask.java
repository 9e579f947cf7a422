package app.ui.actions;

import app.render.MultiPurposeHandler;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import com.fenmevex.bolitacubana.ui.home.FloridaFragment;

import databinding.ResultsBinding;

/**
 * Runs after a Florida load ends. The owner's target must be a FloridaFragment, whose view state
 * it restores before offering a retry.
 */
public final class FloridaSnackbarTask implements Runnable {
  public final int kind;

  public FloridaSnackbarTask(MultiPurposeHandler handler, int kind) {
    this.kind = kind;
    this.owner = handler;
  }

  public final MultiPurposeHandler owner;

  @Override
    public final void run() {
    MultiPurposeHandler handler = this.owner;
    FloridaFragment fragment = (FloridaFragment) handler.target;
    ResultsBinding binding = fragment.binding;
    // A null binding means the fragment's view is gone, so nothing is touched.
    if (binding == null) {
      return;
    }
    // The control is enabled again whatever the outcome.
    binding.refreshButton.setEnabled(true);
    // Both branches stop the refresh spinner and build the same retry action. They differ only in
    // the message string and in the kind passed to the click.
    if (this.kind != 0) {
      fragment.swipeRefresh.setRefreshing(false);
      Snackbar snackbar = Snackbar.make(
          fragment.getActivity().findViewById(2131296459),
          fragment.getString(2131951794),
          0
      );
      snackbar.setAction(fragment.getString(2131951969), new FloridaRefreshClick(handler, 4));
      // The new instance replaces fragment.snackbar before show() is called through that field.
      fragment.snackbar = snackbar;
      snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity().getApplicationContext(), 2131100440));
      fragment.snackbar.show();
      return;
    }
    fragment.swipeRefresh.setRefreshing(false);
    Snackbar snackbar = Snackbar.make(
        fragment.getActivity().findViewById(2131296459),
        fragment.getString(2131951795),
        0
    );
    snackbar.setAction(fragment.getString(2131951969), new FloridaRefreshClick(handler, 0));
    fragment.snackbar = snackbar;
    snackbar.setActionTextColor(ContextCompat.getColor(fragment.getActivity().getApplicationContext(), 2131100440));
    fragment.snackbar.show();
  }
}
