/*
 * Dialog click handler with three outcomes chosen by action: open this app's system details
 * settings page, close the launcher, or finish launching for any other value.
 */
package app.zenbelix.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.fenmevex.bolitacubana.LauncherActivity;

public final class LauncherActionListener implements android.content.DialogInterface.OnClickListener {
    public final int action;
    public final LauncherActivity activity;

    public LauncherActionListener(LauncherActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LauncherActivity launcher = this.activity;
        switch (this.action) {
            case 0:
                launcher.getClass();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Builds a package: URI from this app's package name, which is the form the
                // details settings screen expects.
                intent.setData(Uri.fromParts("package", launcher.getPackageName(), null));
                launcher.startActivity(intent);
                return;
            case 1:
                launcher.closeActivity();
                return;
            // Any action other than 0 and 1 ends up here.
            default:
                launcher.finishLaunch();
                return;
        }
    }
}
