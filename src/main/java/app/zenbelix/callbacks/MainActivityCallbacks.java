/*
 * Gathers MainActivity's listeners in one object: bottom-navigation item selection, a permission
 * request result and consent-info updates. For each tab, navigation decides whether to pop the
 * back stack, navigate directly or fall back to NavigationUI, and it recreates the activity when a
 * NullPointerException escapes. A successful consent update either reports success straight to
 * ConsentFormCallback when ads can already be requested, or hands that callback to the consent
 * SDK's form loader. Every handler except the permission result first checks that the activity's
 * binding is non-null.
 */
package app.zenbelix.callbacks;

import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.navigation.ui.NavigationUI;

import com.fenmevex.bolitacubana.MainActivity;
import com.fenmevex.bolitacubana.R;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbl;
import com.google.android.gms.internal.consent_sdk.zzbm;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzcr;

public final class MainActivityCallbacks implements NavigationBarView.OnItemSelectedListener,
        ActivityResultCallback<Boolean>, L2.e_2, L2.d_2 {

    /**
     * Every handler reads navController, crashlytics or consentInformation from this activity;
     * binding is the only field null-checked.
     */
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Stays false if NavigationUI throws, so the item is not marked selected while the
        // activity recreates.
        boolean selected = false;
        if (activity.binding != null) {
            final int itemId = item.getItemId();
            // A null current destination skips every tab-specific branch and falls through to
            // NavigationUI.
            if (activity.navController.getCurrentDestination() != null) {
                Log.d("MainActivity", "getCurrentDestination(" + activity.navController.getCurrentDestination().getLabel() + ")");
            }
            // Home tab: from newyork, georgia, florida or sevendays a single pop returns to home.
            // From any other destination that is not home it navigates to home. On home itself it
            // falls through to NavigationUI.
            if (itemId == R.id.navigation_home) {
                if (activity.navController.getCurrentDestination() != null) {
                    // Destinations opened from home go back to it by popping the back stack
                    if (activity.navController.getCurrentDestination().getId() == R.id.navigation_newyork
                            || activity.navController.getCurrentDestination().getId() == R.id.navigation_georgia
                            || activity.navController.getCurrentDestination().getId() == R.id.navigation_florida) {
                        // On NullPointerException, pending Crashlytics reports are sent, the
                        // exception is recorded and the activity is recreated; true is still
                        // returned.
                        try {
                            activity.navController.popBackStack();
                        } catch (final NullPointerException e) {
                            Log.e("MainActivity", "NullPointerException(" + item.getTitle() + ") navigation_home");
                            activity.crashlytics.sendUnsentReports();
                            activity.crashlytics.recordException(e);
                            activity.recreate();
                        }
                        Log.d("MainActivity", "popBackStack(" + item.getTitle() + ") navigation_home");
                        return true;
                    } else if (activity.navController.getCurrentDestination().getId() == R.id.navigation_sevendays) {
                        try {
                            activity.navController.popBackStack();
                        } catch (final NullPointerException e) {
                            Log.e("MainActivity", "NullPointerException(" + item.getTitle() + ") navigation_home");
                            activity.crashlytics.sendUnsentReports();
                            activity.crashlytics.recordException(e);
                            activity.recreate();
                        }
                        Log.d("MainActivity", "popBackStack(" + item.getTitle() + ") navigation_home");
                        return true;
                    } else if (activity.navController.getCurrentDestination().getId() != itemId) {
                        activity.navController.navigate(itemId);
                        Log.d("MainActivity", "navController.navigate(" + item.getTitle() + ")");
                        return true;
                    }
                }
            } else if (itemId == R.id.navigation_search) {
                if (activity.navController.getCurrentDestination() != null) {
                    if (activity.navController.getCurrentDestination().getId() != itemId) {
                        activity.navController.navigate(itemId);
                        Log.d("MainActivity", "navController.navigate(" + item.getTitle() + ") navigation_search");
                        return true;
                    }
                }
            } else if (itemId == R.id.navigation_bradarex) {
                if (activity.navController.getCurrentDestination() != null) {
                    if (activity.navController.getCurrentDestination().getId() != itemId) {
                        activity.navController.navigate(itemId);
                        Log.d("MainActivity", "navController.navigate(" + item.getTitle() + ") navigation_bradarex");
                        return true;
                    }
                }
            } else if (itemId == R.id.navigation_adivinanza) {
                if (activity.navController.getCurrentDestination() != null) {
                    if (activity.navController.getCurrentDestination().getId() == R.id.navigation_image) {
                        try {
                            activity.navController.popBackStack();
                        } catch (final NullPointerException e) {
                            Log.e("MainActivity", "NullPointerException(" + item.getTitle() + ") navigation_adivinanza");
                            activity.crashlytics.sendUnsentReports();
                            activity.crashlytics.recordException(e);
                            activity.recreate();
                        }
                        Log.d("MainActivity", "popBackStack(" + item.getTitle() + ") navigation_adivinanza");
                        return true;
                    } else if (activity.navController.getCurrentDestination().getId() != itemId) {
                        activity.navController.navigate(itemId);
                        Log.d("MainActivity", "navigate(" + item.getTitle() + ") navigation_adivinanza");
                        return true;
                    }
                }
            }
            // Reached when no branch above returned: an unknown item id, a null destination, or
            // reselecting the current destination.
            Log.d("MainActivity", "onNavDestinationSelected(" + item.getTitle() + ")");
            if (activity.binding != null) {
                try {
                    // NavigationUI pops back to the start destination first, so the tab opens
                    // fresh instead of stacking on the old one.
                    selected = NavigationUI.onNavDestinationSelected(item, activity.navController);
                } catch (NullPointerException e) {
                    Log.e("MainActivity", "NullPointerException onNavDestinationSelected");
                    // Unlike the pop branches, this path recreates the activity without recording
                    // the exception to Crashlytics.
                    activity.recreate();
                }
            }
            return selected;
        }
        return false;
    }

    /**
     * result must be non-null, or the unboxing throws. Each result value
     * picks one of two toast messages.
     */
    @Override
    public void onActivityResult(Boolean result) {

        if (result) {
            Toast.makeText(activity, R.string.permission_granted, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, R.string.permission_denied, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onConsentInfoUpdateFailure(L2.i_2 consentError) {
        if (activity.binding != null) {
            // Logs the a and b fields of the error; no retry is made here.
            Log.e("ConsentForm", (consentError.a + ": " + consentError.b));
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        if (activity.binding != null) {
            // Without an available form, only a warning is logged and ConsentFormCallback is never
            // called.
            if (activity.consentInformation.isConsentFormAvailable()) {
                final ConsentFormCallback callback = new ConsentFormCallback(activity);
                // If ads can already be requested, the callback receives null, its success case,
                // and no form is loaded.
                if (zza.zza(activity).zzb().canRequestAds()) {
                    callback.a(null);
                } else {
                    final zzbn formLoader = zza.zza(activity).zzc();
                    zzcr.zza();
                    // Both wrappers passed to zzb receive the same ConsentFormCallback instance,
                    // so whichever one fires reports through it.
                    formLoader.zzb(new zzbl(activity, callback), new zzbm(callback));
                }
            } else {
                Log.w("ConsentForm", "No Consent Form");
            }
        }
    }
}
