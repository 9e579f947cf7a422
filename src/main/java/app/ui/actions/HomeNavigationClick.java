package app.ui.actions;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.fenmevex.bolitacubana.ui.home.HomeFragment;
import com.google.android.material.button.MaterialButton;

import views.ButtonGroup;

/**
 * Handles the three home buttons. Kind 0 is the first button, 1 the second, and any other value
 * the third, each with its own navigation destination.
 */
public final class HomeNavigationClick implements View.OnClickListener {
  public final int kind;

  public HomeNavigationClick(HomeFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  public final HomeFragment fragment;

  @Override
    public void onClick(View view) {
    HomeFragment fragment = this.fragment;
    // Clicks within 250 ms of the previous one are ignored.
    switch (this.kind) {
        case 1:
            ButtonGroup binding1 = fragment.binding;
            // Ignored when the view is gone, the button is already disabled, or the fragment has
            // no activity. lastClickTime is one fragment field, so the 250 ms window is shared by
            // all three buttons.
            if (binding1 == null || !((MaterialButton) binding1.second).isEnabled() || fragment.getActivity() == null || SystemClock.elapsedRealtime() - fragment.lastClickTime < 250L) {
                return;
            }
            // The timestamp is taken before navigating, so a tap within 250 ms on any button is
            // rejected.
            fragment.lastClickTime = SystemClock.elapsedRealtime();
            ((MaterialButton) fragment.binding.second).setEnabled(false);
            // navigate throws IllegalArgumentException when the destination can't be reached from
            // the current one. The catch enables the button again and logs the message.
            try {
                // When navController is null, the button stays disabled after this click.
                if (fragment.navController != null) {
                    ((MaterialButton) fragment.binding.second).setEnabled(true);
                    fragment.navController.navigate(2131296366);
                }
            } catch (IllegalArgumentException e) {
                ((MaterialButton) fragment.binding.second).setEnabled(true);
                if (e.getMessage() != null) Log.e("HomeFragment", e.getMessage());
            }
            return;
        default:
            ButtonGroup binding2 = fragment.binding;
            if (binding2 == null || !((MaterialButton) binding2.third).isEnabled() || fragment.getActivity() == null || SystemClock.elapsedRealtime() - fragment.lastClickTime < 250L) {
                return;
            }
            fragment.lastClickTime = SystemClock.elapsedRealtime();
            ((MaterialButton) fragment.binding.third).setEnabled(false);
            try {
                if (fragment.navController != null) {
                    ((MaterialButton) fragment.binding.third).setEnabled(true);
                    fragment.navController.navigate(2131296367);
                }
            } catch (IllegalArgumentException e) {
                ((MaterialButton) fragment.binding.third).setEnabled(true);
                if (e.getMessage() != null) Log.e("HomeFragment", e.getMessage());
            }
            return;
        // Unlike the other buttons, each rejection reason is logged separately here.
        case 0:
            ButtonGroup binding = fragment.binding;
            if (binding == null || !((MaterialButton) binding.first).isEnabled() || fragment.getActivity() == null) {
                Log.d("HomeFragment", "Disabled Button");
                return;
            }
            if (SystemClock.elapsedRealtime() - fragment.lastClickTime < 250L) {
                Log.d("HomeFragment", "Return Disabled Button");
                return;
            }
            fragment.lastClickTime = SystemClock.elapsedRealtime();
            ((MaterialButton) fragment.binding.first).setEnabled(false);
            try {
                if (fragment.navController != null) {
                    ((MaterialButton) fragment.binding.first).setEnabled(true);
                    fragment.navController.navigate(2131296365);
                    return;
                }
                // Reached only when navController is null. The button stays disabled.
                Log.e("HomeFragment", "navHostFragment NULL");
            } catch (IllegalArgumentException e) {
                ((MaterialButton) fragment.binding.first).setEnabled(true);
                if (e.getMessage() != null) Log.e("HomeFragment", e.getMessage());
            }
    }
  }
}
