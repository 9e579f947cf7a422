/*
 * Dialog button listener whose type decides the action and how target is cast. Type 0 treats
 * target as MainActivity and loads a per-language asset page into its WebView. Any other type
 * treats target as SearchFragment and dismisses that fragment's dialog. A target that does not
 * match its type throws ClassCastException on click.
 */
package app.zenbelix.callbacks;

import android.os.SystemClock;

import com.fenmevex.bolitacubana.MainActivity;
import com.fenmevex.bolitacubana.ui.search.SearchFragment;

public final class ActionClickListener implements android.content.DialogInterface.OnClickListener {

    /**
     * 0 selects the WebView page, and every other value selects dismissing the search dialog.
     */
    public final int type;
    public final Object target;

    public ActionClickListener(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final android.content.DialogInterface dialog, final int which) {
        switch (type) {
            case 0:
                MainActivity activity = (MainActivity) target;
                // Skips when the WebView is already marked visible or the last open was under 250
                // ms ago, so two taps 100 ms apart load the page once. Both fields are set before
                // loading so that a second tap is blocked.
                if (!activity.webViewVisible && SystemClock.elapsedRealtime() - activity.lastCreateTime >= 250L) {
                    activity.lastCreateTime = SystemClock.elapsedRealtime();
                    activity.webViewVisible = true;
                    // default shares a label with "en", so any code other than "es" or "it" (for
                    // example "fr") gets the English asset. A null languageCode throws
                    // NullPointerException in a string switch.
                    switch (activity.languageCode) {
                        default:
                        case "en":
                            activity.webView.loadUrl("file:///android_asset/priv.html");
                            break;
                        case "es":
                            activity.webView.loadUrl("file:///android_asset/prives.html");
                            break;
                        case "it":
                            activity.webView.loadUrl("file:///android_asset/privit.html");
                            break;
                    }
                }
                break;
            default:
                SearchFragment fragment = (SearchFragment) target;
                // Dismisses only when the dialog exists and is still showing, so a repeat click
                // does nothing.
                if (fragment.dialog != null) {
                    if (fragment.dialog.isShowing()) {
                        fragment.dialog.dismiss();
                    }
                }
                break;
        }
    }
}
