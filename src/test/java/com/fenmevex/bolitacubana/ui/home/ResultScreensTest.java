/*
 * Opens each result screen from MainActivity's Home buttons against a MockWebServer. Its
 * dispatcher looks up answers by path, records every path asked and gives 404 for paths without an
 * answer. Tests fill answers before tapping a button, and may swap one mid-test because the map is
 * read on the server thread when each request arrives. They then check the shown texts, the file
 * each screen saves in the cache directory, the snackbars for bad, missing and failed answers, and
 * the refresh controls.
 */
package com.fenmevex.bolitacubana.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenmevex.bolitacubana.MainActivity;
import com.fenmevex.bolitacubana.R;
import com.fenmevex.bolitacubana.ServerApi;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonParser;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import databinding.ResultsBinding;

/** The result screens as the app joins them: Home button, request, answer handler, snackbars. */
@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {
    /**
     * Shared with other tests. Holds mid, mid4, night and night4 entries, each with one date and
     * one number.
     */
    static final String FLORIDA = results("mid", "2026-12-14", "739", "mid4", "2026-12-14", "4821",
            "night", "2026-12-13", "412", "night4", "2026-12-13", "0956");

    private final MockWebServer server = new MockWebServer();
    /**
     * Concurrent collections, because the dispatcher runs on MockWebServer's thread while the test
     * thread reads and writes them.
     */
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    private final List<String> asked = new CopyOnWriteArrayList<>();
    private MainActivity activity;

    /** A results answer with one entry per draw, from (draw, date, number) triples. */
    static String results(String... draws) {
        // Builds one key per draw whose value is a one-element array, so results("mid", d, "739")
        // gives {"mid":[{"fecha":d,"num":"739"}]}. draws.length must be a multiple of three.
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < draws.length; i += 3) {
            json.append(i > 0 ? "," : "").append('"').append(draws[i]).append("\":[{\"fecha\":\"")
                    .append(draws[i + 1]).append("\",\"num\":\"").append(draws[i + 2]).append("\"}]");
        }
        return json.append('}').toString();
    }

    @Before
    public void start() throws Exception {
        answers.put("/config", new MockResponse().setBody("{\"error\":false,\"msg\":\"\",\"ver-min\":150,\"version\":159,\"ads\":false,\"fix\":false}"));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                asked.add(request.getPath());
                // The same MockResponse object serves every request for a path until the test
                // replaces it.
                return answers.getOrDefault(request.getPath(), new MockResponse().setResponseCode(404));
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(ServerApi.KEY, server.url("/").toString()).commit();
        // Built after the server setting is written, so the activity's config request reaches this
        // server.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Unlike LauncherActivityTest's version, this one asserts at the end. A screen that never
     * reaches the state fails here after about three seconds.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Taps a Home button (clicks within 250 ms of app start are ignored) and waits for the screen. */
    private <T extends Fragment> T open(int button, Class<T> screen) throws InterruptedException {
        // Advances the main looper's clock one second so the tap is not ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(button).performClick();
        // Waits until the nav host's primary fragment is the requested screen.
        waitFor(() -> screen.isInstance(current()));
        return screen.cast(current());
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void back() {
        // Pops back to Home so the next open finds the Home buttons.
        activity.navController.popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * How many requests the server received for exactly this path.
     */
    private long asked(String path) {
        return asked.stream().filter(path::equals).count();
    }

    private static void assertTexts(String expected, TextView... views) {
        StringBuilder shown = new StringBuilder();
        for (TextView view : views) {
            // Texts are joined with single spaces. An empty text still adds its separator, so the
            // New York line has two spaces where the empty pick-3 first field sits.
            shown.append(shown.length() > 0 ? " " : "").append(view.getText());
        }
        assertEquals(expected, shown.toString());
    }

    private static String text(Snackbar snackbar) {
        return ((TextView) snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    private void assertSaved(String file, String json) throws Exception {
        List<String> lines = Files.readAllLines(new File(activity.getCacheDir(), file).toPath());
        assertEquals(1, lines.size());
        // Compared as parsed JSON, so key order and spacing in the saved line do not matter; the
        // file must hold a single line.
        assertEquals(JsonParser.parseString(json), JsonParser.parseString(lines.get(0)));
    }

    @Test
    public void eachScreenShowsAndSavesAGoodAnswer() throws Exception {
        String newYork = results("mid", "2026-12-15", "50", "mid4", "2026-12-15", "1234",
                "night", "2026-12-14", "908", "night4", "2026-12-14", "5678");
        String georgia = results("mid", "2026-12-15", "123", "mid4", "2026-12-15", "4567",
                "eve", "2026-12-15", "890", "eve4", "2026-12-15", "1122",
                "night", "2026-12-14", "345", "night4", "2026-12-14", "3344");
        answers.put("/results/florida", new MockResponse().setBody(FLORIDA));
        answers.put("/results/newyork", new MockResponse().setBody(newYork));
        answers.put("/results/georgia", new MockResponse().setBody(georgia));

        FloridaFragment florida = open(R.id.button_florida, FloridaFragment.class);
        // The refresh button is enabled again once the answer has been handled, which the tests
        // use as the end of a load.
        waitFor(() -> florida.binding.refreshButton.isEnabled());
        ResultsBinding b = florida.binding;
        // 739 splits into 7 and 39, and 4821 into 48 and 21. The date shows as day/month/year with
        // its weekday.
        assertTexts("Midday 14/12/2026 Monday 7 39 48 21", b.midTitleText, b.midDateText, b.midDayText,
                b.midPick3FirstText, b.midPick3LastText, b.midPick4FirstText, b.midPick4LastText);
        assertTexts("Night 13/12/2026 Sunday 4 12 09 56", b.nightTitleText, b.nightDateText, b.nightDayText,
                b.nightPick3FirstText, b.nightPick3LastText, b.nightPick4FirstText, b.nightPick4LastText);
        assertFalse(florida.swipeRefresh.isRefreshing());
        assertSaved("floridaSavedFile.json", FLORIDA);
        back();

        NewYorkFragment ny = open(R.id.button_newyork, NewYorkFragment.class);
        waitFor(() -> ny.binding.refreshButton.isEnabled());
        // A pick-3 shorter than three digits goes whole into the last field.
        assertTexts("15/12/2026 Tuesday  50 12 34", ny.binding.midDateText, ny.binding.midDayText,
                ny.binding.midPick3FirstText, ny.binding.midPick3LastText, ny.binding.midPick4FirstText, ny.binding.midPick4LastText);
        assertSaved("newyorkSavedFile.json", newYork);
        back();

        GeorgiaFragment ga = open(R.id.button_georgia, GeorgiaFragment.class);
        waitFor(() -> ga.binding.refreshButton.isEnabled());
        // Georgia shows the pick-3 as centena and fijo and the pick-4 as two corridos: 890 gives 8
        // and 90, and 1122 gives 11 and 22.
        assertTexts("Evening 15/12/2026 Tuesday 8 90 11 22", ga.binding.eveTitle, ga.binding.eveDate, ga.binding.eveDay,
                ga.binding.eveCentena, ga.binding.eveFijo, ga.binding.eveCorrido1, ga.binding.eveCorrido2);
        // The night row shows only centena and fijo: 345 gives 3 and 45.
        assertTexts("14/12/2026 Monday 3 45", ga.binding.nightDate, ga.binding.nightDay, ga.binding.nightCentena, ga.binding.nightFijo);
        assertFalse(ga.swipeRefreshLayout.isRefreshing());
        assertSaved("georgiaSavedFile.json", georgia);
        back();

        // The cached values show at once when the screen opens again, before the answer.
        answers.put("/results/florida", new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        // NO_RESPONSE keeps the request open, so these texts can only come from
        // floridaSavedFile.json.
        FloridaFragment again = open(R.id.button_florida, FloridaFragment.class);
        assertTexts("14/12/2026 Monday 7 39 48 21", again.binding.midDateText, again.binding.midDayText,
                again.binding.midPick3FirstText, again.binding.midPick3LastText, again.binding.midPick4FirstText, again.binding.midPick4LastText);
    }

    @Test
    public void aMissingKeyShowsTheRetrySnackbarWhoseActionReloads() throws Exception {
        // Renaming night4 leaves a key missing, so the no-internet snackbar shows and nothing is
        // saved.
        answers.put("/results/florida", new MockResponse().setBody(FLORIDA.replace("night4", "other")));
        FloridaFragment florida = open(R.id.button_florida, FloridaFragment.class);
        waitFor(() -> florida.snackbar != null);
        assertEquals(activity.getString(R.string.nytxt_no_internet), text(florida.snackbar));
        assertFalse(new File(activity.getCacheDir(), "floridaSavedFile.json").exists());

        answers.put("/results/florida", new MockResponse().setBody(FLORIDA));
        // The snackbar's action repeats the request. The second answer is complete, so the texts
        // fill in.
        florida.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        waitFor(() -> "7".contentEquals(florida.binding.midPick3FirstText.getText()));
        // One request from opening the screen, one from the action.
        assertEquals(2, asked("/results/florida"));

        // A draw whose list is empty ends in the read error, not a crash.
        answers.put("/results/florida", new MockResponse().setBody(FLORIDA.replace("[{\"fecha\":\"2026-12-13\",\"num\":\"412\"}]", "[]")));
        // Cleared so the wait below sees the new snackbar, not the old one.
        florida.snackbar = null;
        florida.binding.refreshButton.performClick();
        waitFor(() -> florida.snackbar != null);
        assertEquals(activity.getString(R.string.FloTxt), text(florida.snackbar));
        back();

        // Only mid and no mid4, so Georgia reports data_unavailable, and its action asks again.
        answers.put("/results/georgia", new MockResponse().setBody(results("mid", "2026-12-15", "123")));
        GeorgiaFragment ga = open(R.id.button_georgia, GeorgiaFragment.class);
        waitFor(() -> ga.snackbar != null);
        assertEquals(activity.getString(R.string.data_unavailable), text(ga.snackbar));
        ga.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        waitFor(() -> asked("/results/georgia") == 2);

        // A draw whose list is empty ends in the read error, not a crash.
        answers.put("/results/georgia", new MockResponse().setBody(results("mid", "2026-12-15", "123", "mid4", "2026-12-15", "4567",
                "night", "2026-12-14", "345", "night4", "2026-12-14", "3344", "eve4", "2026-12-15", "1122").replaceFirst("}$", ",\"eve\":[]}")));
        // The answer above appends an empty eve list after the other draws by replacing the final
        // brace. This wait makes sure the previous load has finished before the next tap.
        waitFor(() -> ga.binding.refreshButton.isEnabled());
        ga.snackbar = null;
        ga.binding.refreshButton.performClick();
        waitFor(() -> ga.snackbar != null);
        assertEquals(activity.getString(R.string.georgia_read_error), text(ga.snackbar));
    }

    @Test
    public void aFailedRequestShowsTheFailureSnackbar() throws Exception {
        // DISCONNECT_AFTER_REQUEST drops the connection without an answer, which shows
        // request_failed. An HTTP 500 below shows data_unavailable instead.
        answers.put("/results/florida", new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        answers.put("/results/georgia", new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        FloridaFragment florida = open(R.id.button_florida, FloridaFragment.class);
        waitFor(() -> florida.snackbar != null);
        assertEquals(activity.getString(R.string.request_failed), text(florida.snackbar));
        // A failure still leaves the button enabled and the spinner stopped, so the user can try
        // again.
        assertTrue(florida.binding.refreshButton.isEnabled());
        assertFalse(florida.swipeRefresh.isRefreshing());

        // An error answer is told apart from no connection.
        answers.put("/results/florida", new MockResponse().setResponseCode(500));
        florida.snackbar = null;
        florida.binding.refreshButton.performClick();
        waitFor(() -> florida.snackbar != null);
        assertEquals(activity.getString(R.string.data_unavailable), text(florida.snackbar));
        back();

        GeorgiaFragment ga = open(R.id.button_georgia, GeorgiaFragment.class);
        waitFor(() -> ga.snackbar != null);
        assertEquals(activity.getString(R.string.request_failed), text(ga.snackbar));
    }

    @Test
    public void aPullWithinFiveSecondsOnlyStopsTheSpinner() throws Exception {
        answers.put("/results/florida", new MockResponse().setBody(FLORIDA));
        FloridaFragment florida = open(R.id.button_florida, FloridaFragment.class);
        waitFor(() -> florida.binding.refreshButton.isEnabled());
        // The pull listener is read from SwipeRefreshLayout's private mListener field, so a pull
        // can be simulated without a gesture.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(florida.swipeRefresh, "mListener");

        // Six seconds after the load, a pull shows the update_list_btn_hint snackbar and reloads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        florida.swipeRefresh.setRefreshing(true);
        pull.onRefresh();
        assertEquals(activity.getString(R.string.update_list_btn_hint), text(florida.snackbar));
        waitFor(() -> asked("/results/florida") == 2 && florida.binding.refreshButton.isEnabled());

        // Only four seconds after that reload, the pull falls inside five seconds. The spinner
        // stops, the button stays enabled and no request is sent, checked after a 200 ms pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        florida.swipeRefresh.setRefreshing(true);
        pull.onRefresh();
        assertFalse(florida.swipeRefresh.isRefreshing());
        assertTrue(florida.binding.refreshButton.isEnabled());
        Thread.sleep(200);
        assertEquals(2, asked("/results/florida"));
    }
}
