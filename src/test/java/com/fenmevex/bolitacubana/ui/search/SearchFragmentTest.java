/*
 * Robolectric tests of the search tab against a local MockWebServer. Each test first calls
 * startServer, which answers /config with CONFIG and every other path with the test's body and
 * status, records every requested path and stores the server's address as the server_url
 * preference. openSearch then builds MainActivity and opens the search tab, whose dialog the test
 * fills and confirms. Answers arrive off the main thread, so the tests poll the main looper until
 * the app navigates or shows a toast. They then check the paths, the destination, the toast, the
 * table rows or the cached file.
 */
package com.fenmevex.bolitacubana.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Spinner;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevex.bolitacubana.MainActivity;
import com.fenmevex.bolitacubana.R;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    /**
     * Answer to every /config request in every test, so only the search answer differs between
     * tests.
     */
    static final String CONFIG = "{\"error\":false,\"msg\":\"\",\"ver-min\":1,\"version\":1,\"ads\":false,\"fix\":false}";
    /** Two days of Georgia draws, newest first, all draws of a day on that day; one line break inside. */
    public static final String GEORGIA = "{"
            + "\"mid\":[{\"fecha\":\"2024-03-05\",\"num\":\"123\"},{\"fecha\":\"2024-03-04\",\"num\":\"456\"}],"
            + "\"mid4\":[{\"fecha\":\"2024-03-05\",\"num\":\"1234\"},{\"fecha\":\"2024-03-04\",\"num\":\"4567\"}],"
            + "\"eve\":[{\"fecha\":\"2024-03-05\",\"num\":\"234\"},{\"fecha\":\"2024-03-04\",\"num\":\"567\"}],"
            + "\"eve4\":[{\"fecha\":\"2024-03-05\",\"num\":\"2345\"},{\"fecha\":\"2024-03-04\",\"num\":\"5678\"}],"
            + "\"night\":[{\"fecha\":\"2024-03-05\",\"num\":\"345\"},{\"fecha\":\"2024-03-04\",\"num\":\"678\"}],\n"
            + "\"night4\":[{\"fecha\":\"2024-03-05\",\"num\":\"3456\"},{\"fecha\":\"2024-03-04\",\"num\":\"6789\"}]}";

    /**
     * Written on the server's dispatcher threads and read on the test thread, hence a
     * copy-on-write list; it holds every path in arrival order, /config included.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();
    private MockWebServer server;

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    /** A server that answers config, and every other path with answer (code 200 or 500). */
    public static MockWebServer startServer(String answer, int code, List<String> paths) throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // /config is recorded too, which is why the tests look for the search with
                // contains or at the last entry rather than at a fixed index.
                paths.add(request.getPath());
                // getPath keeps the query string, so only a bare /config gets CONFIG;
                // /search/georgia?date=2024-03-05 gets the test's answer, and code 500 makes that
                // search fail.
                return request.getPath().equals("/config") ? new MockResponse().setBody(CONFIG)
                        : new MockResponse().setResponseCode(code).setBody(answer);
            }
        });
        // Port 0 lets the system pick a free loopback port; server.url then carries that port.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // commit writes synchronously, so the address is stored before openSearch builds the
        // activity whose requests the tests then find in paths.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("server_url", server.url("/").toString()).commit();
        return server;
    }

    /** Opens the search tab of a new MainActivity. */
    public static SearchFragment openSearch() {
        // setup runs the activity through create, start and resume, so navView exists before the
        // tab is switched.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.navView.setSelectedItemId(R.id.navigation_search);
        // Runs the navigation posted by the item selection, so the search fragment exists when it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The nav host's primary navigation fragment is the destination on screen, here the search
        // fragment.
        return (SearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Searches the lottery at that spinner position on that day; returns the rows of the
     * seven-day table then shown: draw, pick 3, pick 4 and the three text colours.
     */
    public static List<String> search(SearchFragment fragment, int lottery, int year, int month, int day) throws InterruptedException {
        MainActivity activity = (MainActivity) fragment.requireActivity();
        ((Spinner) fragment.dialog.findViewById(R.id.searchLottery)).setSelection(lottery);
        // DatePicker months start at 0: 2024, 2, 5 becomes date=2024-03-05 in the request, and
        // 2026, 11, 31 becomes 2026-12-31.
        fragment.datePicker.updateDate(year, month, day);
        fragment.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Up to 300 rounds of idling and 10 ms pauses, about three seconds, ending early once the
        // seven-day table is the destination; on time-out the loop just stops.
        for (int i = 0; i < 300 && activity.navController.getCurrentDestination().getId() != R.id.navigation_sevendays; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more pass runs what the navigation posted, so the table's adapter is set before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        RecyclerView table = activity.findViewById(R.id.recyclerGridView);
        // If the table never appeared, an empty list comes back instead of an exception, and the
        // caller's comparison fails on it.
        if (table == null || table.getAdapter() == null) {
            return rows;
        }
        DrawAdapter adapter = (DrawAdapter) table.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position is bound into a fresh holder of view type 0, so every row is read
            // whether or not the RecyclerView laid it out.
            DrawAdapter.DrawHolder row = adapter.createViewHolder(table, 0);
            adapter.bindViewHolder(row, i);
            // The format is name, centena plus fijo, corrido1 plus corrido2, then the three
            // colours joined by slashes. The first Georgia row reads the midday name, 123 and
            // 1234. Colours hold no space, so the last space marks where they start.
            rows.add(row.name.getText() + " " + row.centena.getText() + row.fijo.getText() + " " + row.corrido1.getText()
                    + row.corrido2.getText() + " " + row.day.getCurrentTextColor() + "/" + row.centena.getCurrentTextColor()
                    + "/" + row.corrido1.getCurrentTextColor());
        }
        return rows;
    }

    @Test
    public void cancelClosesTheDialogAndASearchShowsTheDrawsInTheSevenDayTable() throws Exception {
        // GEORGIA comes back with 200 whatever lottery or date is asked for.
        server = startServer(GEORGIA, 200, paths);
        SearchFragment fragment = openSearch();
        assertTrue(fragment.dialog.isShowing());
        fragment.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment.dialog.isShowing());

        // The open button shows the dialog again for search to fill and confirm.
        fragment.requireView().findViewById(R.id.searchOpenButton).performClick();
        List<String> rows = search(fragment, 1, 2024, 2, 5);

        assertTrue(paths.contains("/search/georgia?date=2024-03-05"));
        String midday = fragment.getString(R.string.midday);
        String evening = fragment.getString(R.string.evening);
        String night = fragment.getString(R.string.night);
        List<String> draws = new ArrayList<>();
        // Cutting at the last space drops the colours, so only names and numbers are compared.
        for (String row : rows) {
            draws.add(row.substring(0, row.lastIndexOf(' ')));
        }
        // The newest day comes first, then midday, evening and night within a day. Each row pairs
        // a pick 3 entry with the pick 4 entry of the same date, as mid 123 with mid4 1234 on
        // 2024-03-05. The line break inside GEORGIA did not stop the answer from being read.
        assertEquals(Arrays.asList(midday + " 123 1234", evening + " 234 2345", night + " 345 3456",
                midday + " 456 4567", evening + " 567 5678", night + " 678 6789"), draws);
    }

    @Test
    public void aFailedSearchStaysOnTheSearchAndSaysSo() throws Exception {
        server = startServer("", 500, paths);
        SearchFragment fragment = openSearch();
        // OK is clicked with the dialog's initial lottery and date untouched.
        fragment.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Same polling as in search, but it stops at the first toast.
        for (int i = 0; i < 300 && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The search is the last path, after /config; the date is whatever the picker started
        // with, so only the prefix is checked.
        assertTrue(paths.get(paths.size() - 1).startsWith("/search/florida?date="));
        assertEquals(R.id.navigation_search, ((MainActivity) fragment.requireActivity()).navController.getCurrentDestination().getId());
        assertEquals(fragment.getString(R.string.data_unavailable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDayBeforeEveryDrawSaysSoAndKeepsTheSavedTable() throws Exception {
        // A 200 answer holding an empty JSON object, with none of the draw lists.
        server = startServer("{}", 200, paths);
        SearchFragment fragment = openSearch();
        File saved = new File(fragment.requireContext().getCacheDir(), "floridaSavedFile.json");
        // Stored without GEORGIA's line break and read back at the end, so the check compares
        // exact text after a search that was written between them.
        Files.write(saved.toPath(), GEORGIA.replace("\n", "").getBytes(StandardCharsets.UTF_8));
        fragment.datePicker.updateDate(2026, 11, 31);
        fragment.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 300 && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("/search/florida?date=2026-12-31", paths.get(paths.size() - 1));
        // The empty answer gives the same toast as the 500 in the previous test.
        assertEquals(fragment.getString(R.string.data_unavailable), ShadowToast.getTextOfLatestToast());
        // The cached file still holds exactly what was written, so the empty answer did not
        // overwrite it.
        assertEquals(GEORGIA.replace("\n", ""), new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        assertEquals(R.id.navigation_search, ((MainActivity) fragment.requireActivity()).navController.getCurrentDestination().getId());
    }
}
