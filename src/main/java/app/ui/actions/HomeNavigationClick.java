/*
 * One click handler serves the home screen's three buttons, and kind picks the target: 0 opens
 * Florida, 1 opens Georgia and any other value opens New York. Each branch first checks that the
 * binding and activity exist and that the button is enabled. It then applies a 250 ms debounce
 * through the fragment's lastClickTime and navigates with the fragment's navController.
 */
package app.ui.actions;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.fenmevex.bolitacubana.R;
import com.fenmevex.bolitacubana.ui.home.HomeFragment;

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
            // lastClickTime is shared by all three buttons, so a click on any of them is dropped
            // if it comes within 250 ms of the last accepted click. For example, a last click at
            // 1000 ms and a new click at 1200 ms give 200 < 250, so it returns; at 1250 ms the
            // difference is 250 and the click goes through.
            if (fragment.binding == null || !fragment.binding.second.isEnabled() || fragment.getActivity() == null || SystemClock.elapsedRealtime() - fragment.lastClickTime < 250L) {
                return;
            }
            fragment.lastClickTime = SystemClock.elapsedRealtime();
            // Disabling first makes the isEnabled check reject other clicks during the attempt;
            // the button is turned back on before navigate() runs or in the catch block.
            fragment.binding.second.setEnabled(false);
            try {
                if (fragment.navController != null) {
                    fragment.binding.second.setEnabled(true);
                    fragment.navController.navigate(R.id.action_navigation_home_to_navigation_georgia);
                }
            } catch (IllegalArgumentException e) {
                fragment.binding.second.setEnabled(true);
                if (e.getMessage() != null) Log.e("HomeFragment", e.getMessage());
            }
            return;
        // Although default is written before case 0, a value of 0 still goes to its own case; only
        // values other than 0 and 1 reach here.
        default:
            if (fragment.binding == null || !fragment.binding.third.isEnabled() || fragment.getActivity() == null || SystemClock.elapsedRealtime() - fragment.lastClickTime < 250L) {
                return;
            }
            fragment.lastClickTime = SystemClock.elapsedRealtime();
            fragment.binding.third.setEnabled(false);
            try {
                if (fragment.navController != null) {
                    fragment.binding.third.setEnabled(true);
                    fragment.navController.navigate(R.id.action_navigation_home_to_navigation_newyork);
                }
            } catch (IllegalArgumentException e) {
                fragment.binding.third.setEnabled(true);
                if (e.getMessage() != null) Log.e("HomeFragment", e.getMessage());
            }
            return;
        case 0:
            if (fragment.binding == null || !fragment.binding.first.isEnabled() || fragment.getActivity() == null) {
                Log.d("HomeFragment", "Disabled Button");
                return;
            }
            if (SystemClock.elapsedRealtime() - fragment.lastClickTime < 250L) {
                Log.d("HomeFragment", "Return Disabled Button");
                return;
            }
            fragment.lastClickTime = SystemClock.elapsedRealtime();
            fragment.binding.first.setEnabled(false);
            try {
                if (fragment.navController != null) {
                    fragment.binding.first.setEnabled(true);
                    fragment.navController.navigate(R.id.action_navigation_home_to_navigation_florida);
                    return;
                }
                Log.e("HomeFragment", "navHostFragment NULL");
            } catch (IllegalArgumentException e) {
                fragment.binding.first.setEnabled(true);
                if (e.getMessage() != null) Log.e("HomeFragment", e.getMessage());
            }
    }
  }
}
