/*
 * Runs MainActivity against a MockWebServer that answers /config with the current config text and
 * gives 404 for everything else. config is volatile because the dispatcher thread reads it while a
 * test reassigns it on the test thread. The tests cover the bottom navigation, the update dialog
 * for a newer version, a message hidden after its Never button, and the privacy page in the web
 * view.
 */
package com.fenmevex.bolitacubana;

import static com.fenmevex.bolitacubana.LauncherActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.time.Duration;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Reassigned before start() to change what the next /config request returns.
     */
    private volatile String config = "{\"error\":false,\"msg\":\"\",\"ver-min\":150,\"version\":159,\"ads\":false,\"fix\":false}";

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any other path gets 404, so only the config request receives an answer.
                return "/config".equals(request.getPath())
                        ? new MockResponse().setBody(config) : new MockResponse().setResponseCode(404);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // Written before start() builds the activity, so MainActivity's config request goes to
        // this server.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(ServerApi.KEY, server.url("/").toString()).commit();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void bottomNavigationReachesEachTab() {
        MainActivity activity = start();
        BottomNavigationView navView = activity.findViewById(R.id.nav_view);
        // Each selection is idled before the check because navigation runs on the main looper.
        for (int tab : new int[] {R.id.navigation_search, R.id.navigation_bradarex, R.id.navigation_adivinanza, R.id.navigation_home}) {
            navView.setSelectedItemId(tab);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tab, activity.navController.getCurrentDestination().getId());
        }
        // The home tab goes back from a result screen opened from home.
        activity.navController.navigate(R.id.action_navigation_home_to_navigation_florida);
        shadowOf(Looper.getMainLooper()).idle();
        navView.setSelectedItemId(R.id.navigation_home);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_home, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void newerVersionOffersTheUpdateDialog() throws Exception {
        // version 160 is above the 159 used elsewhere, which makes MainActivity offer the update
        // dialog.
        config = "{\"error\":false,\"msg\":\"\",\"ver-min\":150,\"version\":160,\"ads\":false,\"fix\":false}";
        MainActivity activity = start();
        waitFor(() -> activity.alertDialog != null);
        TextView message = activity.alertDialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.descargar_actualizacion), message.getText().toString());
        assertEquals(activity.getString(R.string.ok), activity.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void messageIsNotShownAgainAfterNever() throws Exception {
        config = "{\"error\":false,\"msg\":\"Draws are late today\",\"ver-min\":150,\"version\":159,\"ads\":false,\"fix\":false}";
        MainActivity activity = start();
        waitFor(() -> activity.alertDialog != null);
        // Kept so the check below can prove that no second dialog replaced it.
        AlertDialog shown = activity.alertDialog;
        // The neutral button is the Never choice; it stores the message text in hideMessagePrefs.
        shown.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Draws are late today", activity.hideMessagePrefs.getString("hideMessage", null));

        // Same message, version 158. Once checkServer has stored 158, the alert is still the
        // dialog shown before, so the hidden message was not shown again.
        config = config.replace("159", "158");
        activity.checkServer();
        waitFor(() -> activity.hideMessagePrefs.getInt("version", 0) == 158);
        assertEquals(158, activity.hideMessagePrefs.getInt("version", 0));
        assertSame(shown, activity.alertDialog);
    }

    @Test
    public void privacyPageLoadsTheChosenLanguageAndCloses() {
        // With the Italian language preference, the privacy page loads privit.html.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("languagePreference", "it").commit();
        MainActivity activity = start();
        // The page opens 250 ms after the last opening at the earliest; the test clock starts near 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(activity).clickMenuItem(R.id.action_privacy);
        String url = shadowOf(activity.webView).getLastLoadedUrl();
        assertEquals("file:///android_asset/privit.html", url);

        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // The page events are sent by hand to the client the activity installed. Once the page
        // finishes, the bottom navigation is gone.
        client.onPageStarted(activity.webView, url, null);
        client.onPageFinished(activity.webView, url);
        assertEquals(View.GONE, activity.navView.getVisibility());
        // A link that no installed app opens is not loaded and leaves the page as it is.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The proxy answers the request's methods with one Uri, so getUrl gives nosuchapp:page.
        // Returning true means the web view does not load that link itself.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, (WebResourceRequest) Proxy.newProxyInstance(
                WebResourceRequest.class.getClassLoader(), new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse("nosuchapp:page"))));
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());
        // The close button undoes the page: navigation comes back, the web view is gone and
        // webViewVisible is false.
        activity.closeButton.performClick();
        assertEquals(View.VISIBLE, activity.navView.getVisibility());
        assertEquals(View.GONE, activity.webView.getVisibility());
        assertFalse(activity.webViewVisible);
    }
}
