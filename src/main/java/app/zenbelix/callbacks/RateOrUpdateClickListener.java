/*
 * Dialog button listener keyed by type. Types 0, 1 and 2 all re-run the activity's checkServer().
 * Type 3 opens the app's store listing in the Play Store when installed, and otherwise a direct
 * download URL. Any other type opens the download URL and then closes the activity. The activity
 * comes from the handler's target, and types 3 and above share lastMenuClickTime with
 * InterstitialContentCallback to debounce taps.
 */
package app.zenbelix.callbacks;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;

import com.fenmevex.bolitacubana.MainActivity;

import app.render.MultiPurposeHandler;

import java.util.List;

public final class RateOrUpdateClickListener implements android.content.DialogInterface.OnClickListener {

    public final MultiPurposeHandler holder;
    /**
     * 0 to 2 retry the server check, 3 opens the store or the download, and anything else
     * downloads and closes.
     */
    public final int type;

    public RateOrUpdateClickListener(final MultiPurposeHandler holder, final int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onClick(final android.content.DialogInterface dialog, final int which) {
        switch (type) {
            case 0:
                ((MainActivity) holder.target).checkServer();
                break;
            case 1:
                ((MainActivity) holder.target).checkServer();
                break;
            case 2:
                ((MainActivity) holder.target).checkServer();
                break;
            case 3:
                MainActivity activity = (MainActivity) holder.target;
                // 500 ms debounce, so a second tap 300 ms after the first does nothing. The time
                // is stored before any activity is started.
                if (SystemClock.elapsedRealtime() - activity.lastMenuClickTime >= 500L) {
                    activity.lastMenuClickTime = SystemClock.elapsedRealtime();
                    final Context appContext = activity.appContext;
                    // The market URI carries the running app's own package name, so it points at
                    // the listing of the installed package.
                    final Uri uri = Uri.parse("market://details?id=" + appContext.getPackageName());
                    final Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
                    final PackageManager packageManager = appContext.getPackageManager();
                    // Flags 0 returns every matching activity; the loop picks the first one whose
                    // package is com.android.vending.
                    final List<ResolveInfo> activities = packageManager.queryIntentActivities(marketIntent, 0);
                    // Prefer the Play Store app; otherwise fall back to the direct download
                    for (final ResolveInfo resolveInfo : activities) {
                        if (resolveInfo.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                            final ActivityInfo activityInfo = resolveInfo.activityInfo;
                            // The explicit component sends the intent straight to that store
                            // activity rather than to another handler of market links.
                            final ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                            // NEW_TASK, RESET_TASK_IF_NEEDED and CLEAR_TOP are added only on this
                            // path; the fallback intent gets none of them.
                            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            marketIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            marketIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            marketIntent.setComponent(name);
                            activity.startActivity(marketIntent);
                            return;
                        }
                    }
                    // Reached when the list is empty or no match belongs to the store app.
                    final Uri updateUri = Uri.parse("https://downloads.example/app.apk");
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, updateUri));
                }
                break;
            default:
                activity = (MainActivity) holder.target;
                // Debounce here is 250 ms, shorter than type 3. closeActivity() runs only if
                // startActivity returns without throwing.
                if (SystemClock.elapsedRealtime() - activity.lastMenuClickTime >= 250L) {
                    activity.lastMenuClickTime = SystemClock.elapsedRealtime();
                    final Uri downloadUri = Uri.parse("https://downloads.example/app.apk");
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, downloadUri));
                    activity.closeActivity();
                }
                break;
        }
    }
}
