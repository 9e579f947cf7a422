/*
 * Drives LauncherActivity against a local MockWebServer. launch queues one config answer, starts
 * the server and writes its address under ServerApi.KEY before the activity is built, so the first
 * request reaches this server. waitFor runs the main looper until the answer has been handled.
 * started reads which screen the launcher opened next.
 */
package com.fenmevex.bolitacubana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import java.net.InetAddress;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private final MockWebServer server = new MockWebServer();

    private LauncherActivity launch(String config) throws Exception {
        server.enqueue(new MockResponse().setBody(config));
        // Port 0 takes a free port, so the URL is only known after start and must be stored
        // afterwards.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(ServerApi.KEY, server.url("/").toString()).commit();
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives up after 300 rounds of about 10 ms, roughly three seconds, without failing; the
        // caller's assertions then report what is missing. Sleeping lets the network thread
        // deliver while the main looper is idled.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static String started(LauncherActivity activity) {
        // Throws NullPointerException if no activity was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void goodConfigIsStoredAndHandsOverToMain() throws Exception {
        // ver-min 150 and version 159 lead to MainActivity, and the answer's fields end up in the
        // activity's preferences.
        LauncherActivity activity = launch("{\"error\":false,\"msg\":\"\",\"ver-min\":150,\"version\":159,\"ads\":false,\"fix\":true}");
        waitFor(activity::isFinishing);
        assertEquals("/config", server.takeRequest().getPath());
        assertEquals(MainActivity.class.getName(), started(activity));
        assertEquals(159, activity.preferences.getInt("version", 0));
        assertTrue(activity.preferences.getBoolean("fix", false));
    }

    @Test
    public void requiredVersionAbove159OpensUpdate() throws Exception {
        // A ver-min of 160 is above 159, so the launcher sends the user to UpdateActivity.
        LauncherActivity activity = launch("{\"error\":false,\"ver-min\":160,\"version\":160,\"ads\":false,\"fix\":false}");
        waitFor(activity::isFinishing);
        assertEquals(UpdateActivity.class.getName(), started(activity));
    }

    @Test
    public void errorAnswerShowsItsMessageThenGoesOn() throws Exception {
        LauncherActivity activity = launch("{\"error\":true,\"msg\":\"Closed for maintenance\"}");
        waitFor(() -> activity.alertDialog != null && activity.alertDialog.isShowing());
        TextView message = activity.alertDialog.findViewById(android.R.id.message);
        assertEquals("Closed for maintenance", message.getText().toString());
        // The launcher goes on to MainActivity only after the dialog's positive button is pressed.
        activity.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), started(activity));
    }

    @Test
    public void answerWithoutVerMinShowsTheRedNotice() throws Exception {
        // Without ver-min the answer counts as unreadable. The error_json text shows in a snackbar
        // and no screen is started.
        LauncherActivity activity = launch("{\"error\":false,\"msg\":\"\"}");
        waitFor(() -> activity.snackbar != null);
        TextView text = activity.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.error_json), text.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
