/*
 * WebViewClient for the activity's in-app WebView. Starting a page hides the bottom navigation.
 * Finishing a page shows the logo, the WebView and an enabled close button. Every link the page
 * tries to follow goes to an external app through ACTION_VIEW and is never loaded in the WebView.
 */
package app.zenbelix.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.fenmevex.bolitacubana.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainWebViewClient extends WebViewClient {

    public final MainActivity activity;
    public final BottomNavigationView navView;
    public final ImageView logo;

    public MainWebViewClient(MainActivity activity, BottomNavigationView navView, ImageView logo) {
        super();
        this.activity = activity;
        this.navView = navView;
        this.logo = logo;
    }

    @Override
    public final void onPageFinished(final WebView view, final String url) {
        // All four changes run after every finished load, including the first asset page; the
        // bottom navigation is not restored here.
        logo.setVisibility(View.VISIBLE);
        activity.webView.setVisibility(View.VISIBLE);
        activity.closeButton.setEnabled(true);
        activity.closeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        navView.setVisibility(View.GONE);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
        final Uri newUrl = request.getUrl();
        final Intent openURLIntent = new Intent(Intent.ACTION_VIEW, newUrl);
        try {
            activity.startActivity(openURLIntent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles the link's scheme; the page stays as it is.
        }
        // Returns true whether or not an app was found, so the WebView never loads the link
        // itself.
        return true;
    }
}
