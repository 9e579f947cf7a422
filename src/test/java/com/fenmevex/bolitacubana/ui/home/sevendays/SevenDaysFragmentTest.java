/*
 * Opens the Florida screen in MainActivity against a local MockWebServer, then for each case sets
 * the three display preferences, opens the seven-day table and compares every bound row with the
 * expected text. The server returns the /config JSON for that path and the current answer field
 * for any other path, so a case can change the data and refresh the Florida screen before opening
 * the table. Each case starts and ends on the Florida screen: it waits for that screen's refresh
 * button to be enabled, and the back-stack pop returns there. Row text and colours are read
 * through rows().
 */
package com.fenmevex.bolitacubana.ui.home.sevendays;

import static com.fenmevex.bolitacubana.ui.home.ResultScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.fenmevex.bolitacubana.MainActivity;
import com.fenmevex.bolitacubana.R;
import com.fenmevex.bolitacubana.ServerApi;
import com.fenmevex.bolitacubana.ui.home.FloridaFragment;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import draws.DrawAdapter;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The seven-day table opened from the Florida screen over the answer that screen saved. */
@RunWith(RobolectricTestRunner.class)
public class SevenDaysFragmentTest {
    /** Three days, each with both draws on the same day; the 4-digit midday of the 13th is null. */
    static final String ANSWER = "{"
            + "\"mid\":[{\"fecha\":\"2026-12-14\",\"num\":\"739\"},{\"fecha\":\"2026-12-13\",\"num\":\"105\"},{\"fecha\":\"2026-12-12\",\"num\":\"88\"}],"
            + "\"mid4\":[{\"fecha\":\"2026-12-14\",\"num\":\"4821\"},null,{\"fecha\":\"2026-12-12\",\"num\":\"0307\"}],"
            + "\"night\":[{\"fecha\":\"2026-12-14\",\"num\":\"412\"},{\"fecha\":\"2026-12-13\",\"num\":\"560\"},{\"fecha\":\"2026-12-12\",\"num\":\"901\"}],"
            + "\"night4\":[{\"fecha\":\"2026-12-14\",\"num\":\"0956\"},{\"fecha\":\"2026-12-13\",\"num\":\"3344\"},{\"fecha\":\"2026-12-12\",\"num\":\"7788\"}]}";
    /**
     * Expected rows read as day, draw name, the 3-digit number, then the 4-digit number; "88" in
     * the answer is expected as "088" in M12.
     */
    static final String M14 = "Monday, 14 Midday 739 4821";
    static final String N14 = "Monday, 14 Night 412 0956";
    static final String N13 = "Sunday, 13 Night 560 3344";
    static final String M12 = "Saturday, 12 Midday 088 0307";
    static final String N12 = "Saturday, 12 Night 901 7788";
    /** Midday runs one entry ahead of night: the lone midday of the 9th is the latest draw. */
    static final String SHIFTED = "{"
            + "\"mid\":[{\"fecha\":\"2027-03-09\",\"num\":\"111\"},{\"fecha\":\"2027-03-08\",\"num\":\"222\"},{\"fecha\":\"2027-03-07\",\"num\":\"333\"}],"
            + "\"mid4\":[{\"fecha\":\"2027-03-09\",\"num\":\"1111\"},{\"fecha\":\"2027-03-08\",\"num\":\"2222\"},{\"fecha\":\"2027-03-07\",\"num\":\"3333\"}],"
            + "\"night\":[{\"fecha\":\"2027-03-08\",\"num\":\"444\"},{\"fecha\":\"2027-03-07\",\"num\":\"555\"},{\"fecha\":\"2027-03-06\",\"num\":\"666\"}],"
            + "\"night4\":[{\"fecha\":\"2027-03-08\",\"num\":\"4444\"},{\"fecha\":\"2027-03-07\",\"num\":\"5555\"},{\"fecha\":\"2027-03-06\",\"num\":\"6666\"}]}";
    /**
     * Rows of SHIFTED; the midday of the 9th has no night partner and is expected only when the
     * last-draw preference would keep it, which no SHIFTED case sets.
     */
    static final String M8 = "Monday, 8 Midday 222 2222";
    static final String N8 = "Monday, 8 Night 444 4444";
    static final String M7 = "Sunday, 7 Midday 333 3333";
    static final String N7 = "Sunday, 7 Night 555 5555";

    /**
     * Written on the test thread and read by the dispatcher on the server's thread, so volatile
     * makes a new answer visible to the next request.
     */
    private volatile String answer = ANSWER;

    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void listsTheCachedDaysInEachOrderLayoutAndLastDrawChoice() throws Exception {
        // The dispatcher answers every path, so both the Florida load and its refresh get whatever
        // answer holds at request time.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("/config".equals(request.getPath())
                        ? "{\"error\":false,\"msg\":\"\",\"ver-min\":150,\"version\":159,\"ads\":false,\"fix\":false}" : answer);
            }
        });
        // Port 0 lets the system pick a free port; server.url then carries that port.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Points the app at the mock server and sets the name colour to red and the corrido2
        // colour to blue, which rows() later asserts.
        preferences.edit().putString(ServerApi.KEY, server.url("/").toString())
                .putString("text_color_preference", "red").putString("text_color3_preference", "blue").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main looper a second ahead so start-up work posted with a delay finishes before
        // the first click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.button_florida).performClick();

        // invert, last draw, separate -> rows (then the answer, if not ANSWER); the midday of the
        // 13th never shows (null 4-digit entry). Without the latest draw both orders list the same days.
        Object[][] cases = {
                {false, true, false, new String[] {M14, N14, N13, M12, N12}},
                {true, false, false, new String[] {M12, N12, N13}},
                {false, false, true, new String[] {M12, N13, N12}},
                {true, true, true, new String[] {M12, M14, N12, N13, N14}},
                {false, false, false, new String[] {M8, N8, M7, N7}, SHIFTED},
                {true, false, false, new String[] {M7, N7, M8, N8}, SHIFTED},
        };
        // Each case is {invert, lastDraw, separate, expected rows, optional answer}. For example,
        // case one (newest first, last draw kept, not separated) lists the 14th midday and night,
        // the 13th night only, then the 12th.
        for (Object[] c : cases) {
            // waitFor comes from ResultScreensTest; an enabled refresh button marks the Florida
            // load as finished, so the saved answer is ready.
            waitFor(() -> current(activity) instanceof FloridaFragment
                    && ((FloridaFragment) current(activity)).binding.refreshButton.isEnabled());
            // Only the SHIFTED cases carry a fifth element; the new answer must be saved by a
            // refresh before the table reads it.
            if (c.length > 4) {
                answer = (String) c[4];
                activity.findViewById(R.id.refresh_button).performClick();
                waitFor(() -> ((FloridaFragment) current(activity)).binding.refreshButton.isEnabled());
            }
            // Preferences are committed before the click so the table reads them when it is
            // created.
            preferences.edit().putBoolean("invertPreference", (Boolean) c[0]).putBoolean("lastDrawPreference", (Boolean) c[1])
                    .putBoolean("separatePreference", (Boolean) c[2]).commit();
            activity.findViewById(R.id.seven_days_button).performClick();
            waitFor(() -> current(activity) instanceof SevenDaysFragment);
            SevenDaysFragment sevenDays = (SevenDaysFragment) current(activity);
            // Arrays.asList on the expected array keeps order, so the assertion checks ordering as
            // well as content.
            assertEquals(Arrays.asList((String[]) c[3]), rows(sevenDays));
            assertEquals("Lotteries Florida", activity.toolbar.getTitle().toString());
            // Returning to Florida lets the next case start from the same screen and reopen the
            // table with new preferences.
            activity.navController.popBackStack();
        }
    }

    private static Fragment current(MainActivity activity) {
        // The nav host's primary navigation fragment is the destination currently shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Binds every row and reads it back; checks the colours (red, default, blue) on the way. */
    private static List<String> rows(SevenDaysFragment fragment) {
        // Rows are created and bound directly through the adapter, so every item is read whether
        // or not the RecyclerView has laid it out.
        DrawAdapter adapter = (DrawAdapter) fragment.recyclerView.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            DrawAdapter.DrawHolder row = adapter.createViewHolder(fragment.recyclerView, 0);
            adapter.bindViewHolder(row, i);
            // centena and fijo are joined without a space, as are corrido1 and corrido2, matching
            // the shape of the expected strings.
            rows.add(row.day.getText() + " " + row.name.getText() + " " + row.centena.getText() + row.fijo.getText()
                    + " " + row.corrido1.getText() + row.corrido2.getText());
            assertEquals(ContextCompat.getColor(fragment.requireContext(), R.color.text_red), row.name.getCurrentTextColor());
            // Compared as a colour state list rather than one colour, because fijo keeps the
            // holder's theme colours instead of a preference colour.
            assertEquals(row.themeColor, row.fijo.getTextColors());
            assertEquals(ContextCompat.getColor(fragment.requireContext(), R.color.text_blue), row.corrido2.getCurrentTextColor());
        }
        return rows;
    }
}
