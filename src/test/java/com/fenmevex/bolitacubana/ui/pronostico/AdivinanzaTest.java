/*
 * Drives the forecast tab through MainActivity against a local MockWebServer whose dispatcher
 * records every requested path in asked and answers from the answers map, falling back to 404.
 * start seeds /config, points ServerApi.KEY at the server and builds the activity, so each test
 * fills answers and the files folder before open() selects the tab. Stored files follow the app's
 * layout: resources.json maps names to numbers and adivinanza/<name>.json holds a type/base64
 * item. waitFor polls the main looper while background requests run in real time. The tests cover
 * list syncing, an error key, failed requests, row binding and the image dialog, including its
 * reload after recreation.
 */
package com.fenmevex.bolitacubana.ui.pronostico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevex.bolitacubana.MainActivity;
import com.fenmevex.bolitacubana.R;
import com.fenmevex.bolitacubana.ServerApi;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.imageviewer.ImageAdapter;
import app.imageviewer.ImageViewHolder;

/** The forecast tab as the app joins it: file list, downloads, rows, snackbars and the image dialog. */
@RunWith(RobolectricTestRunner.class)
public class AdivinanzaTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Concurrent because the dispatcher reads it on the server's thread while tests replace
     * answers mid-test.
     */
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    /**
     * Copy-on-write so the tests can stream over paths while the server thread keeps appending.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        answers.put("/config", new MockResponse().setBody("{\"error\":false,\"msg\":\"\",\"ver-min\":150,\"version\":159,\"ads\":false,\"fix\":false}"));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                asked.add(request.getPath());
                // A fresh 404 response is built per request for any path no test has registered.
                return answers.getOrDefault(request.getPath(), new MockResponse().setResponseCode(404));
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(ServerApi.KEY, server.url("/").toString()).commit();
        // setup() runs the activity through resume, so the /config request can start before any
        // test step.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Tries up to 300 times, idling the main looper and sleeping 10 ms each time, giving network
     * threads about three seconds; the final assert fails the test if the condition never became
     * true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Stores a file as the screen keeps it, below the app's files folder. */
    private static void store(String path, String text) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static File stored(String path) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), path);
    }

    /**
     * Builds the {"type","base64"} JSON used both for stored files and for /forecast/<name>
     * answers.
     */
    private static String item(String type, byte[] data) {
        return "{\"type\":\"" + type + "\",\"base64\":\"" + Base64.getEncoder().encodeToString(data) + "\"}";
    }

    /**
     * Encodes a blank image of the given size as JPEG, so the tests can identify a picture by its
     * width and height.
     */
    private static byte[] jpeg(int width, int height) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    /**
     * Epoch seconds for a New York wall time; the row test expects 9:30 back as "09:30 AM" and
     * 15:45 as "03:45 PM".
     */
    private static long newYork(int hour, int minute) {
        return ZonedDateTime.of(2026, 1, 15, hour, minute, 0, 0, ZoneId.of("America/New_York")).toEpochSecond();
    }

    private Adivinanza open() throws InterruptedException {
        activity.navView.setSelectedItemId(R.id.navigation_adivinanza);
        // Searches all children of the nav host, then takes the first Adivinanza found.
        waitFor(() -> navHostChildren().stream().anyMatch(Adivinanza.class::isInstance));
        return (Adivinanza) navHostChildren().stream().filter(Adivinanza.class::isInstance).findFirst().get();
    }

    private List<Fragment> navHostChildren() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments();
    }

    private static ImageAdapter adapter(Adivinanza fragment) {
        return (ImageAdapter) fragment.binding.recyclerView.getAdapter();
    }

    /**
     * True only once an adapter with exactly count items exists and the status view is hidden,
     * which marks loading as finished.
     */
    private static boolean listed(Adivinanza fragment, int count) {
        return adapter(fragment) != null && adapter(fragment).getItemCount() == count
                && fragment.binding.statusView.getVisibility() == View.GONE;
    }

    private static String text(Snackbar snackbar) {
        return ((TextView) snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void aNewListDownloadsNewAndChangedFilesDeletesRemovedOnesAndListsTheResult() throws Exception {
        // The old index lists three files with number 100. Against the new list, keep is
        // unchanged, changed moves to 200, gone disappears and new is added.
        store("resources.json", "{\"keep\":100,\"changed\":100,\"gone\":100}");
        store("adivinanza/keep.json", item("text", "kept".getBytes(StandardCharsets.UTF_8)));
        store("adivinanza/changed.json", item("text", "old".getBytes(StandardCharsets.UTF_8)));
        store("adivinanza/gone.json", item("text", "gone".getBytes(StandardCharsets.UTF_8)));
        String list = "{\"keep\":100,\"changed\":200,\"new\":300}";
        answers.put("/forecast", new MockResponse().setBody(list));
        answers.put("/forecast/changed", new MockResponse().setBody(item("text", "new text".getBytes(StandardCharsets.UTF_8))));
        answers.put("/forecast/new", new MockResponse().setBody(item("jpg", jpeg(6, 4))));

        Adivinanza fragment = open();
        waitFor(() -> listed(fragment, 3));

        // The set shows which paths were asked; the count of 3 shows none was asked twice.
        // Together they prove keep.json was reused, not downloaded.
        assertEquals(new HashSet<>(Arrays.asList("/forecast", "/forecast/changed", "/forecast/new")),
                asked.stream().filter(path -> path.startsWith("/forecast")).collect(Collectors.toSet()));
        assertEquals(3, asked.stream().filter(path -> path.startsWith("/forecast")).count());
        assertFalse(stored("adivinanza/gone.json").exists());
        // Compared as parsed JSON so key order and spacing in the written file don't matter.
        assertEquals(JsonParser.parseString(list), JsonParser.parseString(new String(Files.readAllBytes(stored("resources.json").toPath()), StandardCharsets.UTF_8)));
        // Newest first, the changed file with its new content.
        assertEquals("new changed keep", Arrays.stream(adapter(fragment).items).map(i -> i.name).collect(Collectors.joining(" ")));
        assertEquals("new text", adapter(fragment).items[1].preview);
    }

    @Test
    public void anErrorKeyShowsItsToastAndStops() throws Exception {
        // A list carrying an error key must stop before anything is stored or listed.
        answers.put("/forecast", new MockResponse().setBody("{\"error\":\"maintenance\",\"late\":100}"));

        Adivinanza fragment = open();
        waitFor(() -> activity.getString(R.string.service_unavailable).equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(View.GONE, fragment.binding.statusView.getVisibility());
        assertFalse(fragment.swipeRefresh.isRefreshing());
        // No index is written, so the error answer was never taken as a file list.
        assertFalse(stored("resources.json").exists());
        assertNull(adapter(fragment));
        // One request only: the error does not trigger a retry by itself.
        assertEquals(1, asked.stream().filter(path -> path.startsWith("/forecast")).count());
    }

    @Test
    public void aFailedListRequestShowsTheSnackbarWhoseActionReloads() throws Exception {
        // A 500 status gives the retry text; a dropped connection, below, gives the maintenance
        // text.
        answers.put("/forecast", new MockResponse().setResponseCode(500));
        Adivinanza fragment = open();
        waitFor(() -> fragment.snackbar != null);
        assertEquals(activity.getString(R.string.no_adivinanza_retry), text(fragment.snackbar));
        assertEquals(View.GONE, fragment.binding.statusView.getVisibility());

        // No answer at all shows the maintenance text; the reload asked again.
        answers.put("/forecast", new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        Snackbar first = fragment.snackbar;
        first.getView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // Waits for a new Snackbar instance, since the reload replaces the field rather than
        // reusing the first snackbar.
        waitFor(() -> fragment.snackbar != first);
        assertEquals(activity.getString(R.string.no_adivinanza_maintenance), text(fragment.snackbar));
        // At least two list requests (the first load plus the reload); other retries would also
        // pass.
        assertTrue(asked.stream().filter("/forecast"::equals).count() >= 2);
    }

    @Test
    public void aTextRowShowsItsPreviewAndAnImageRowItsPictureWithTheTimeColouredByAmPm() throws Exception {
        // chart's 15:45 is later than note's 9:30, so chart is listed first.
        String list = "{\"note\":" + newYork(9, 30) + ",\"chart\":" + newYork(15, 45) + "}";
        store("resources.json", list);
        store("adivinanza/note.json", item("text", "Twenty-seven characters, then more".getBytes(StandardCharsets.UTF_8)));
        store("adivinanza/chart.json", item("jpg", jpeg(6, 4)));
        answers.put("/forecast", new MockResponse().setBody(list));

        Adivinanza fragment = open();
        waitFor(() -> listed(fragment, 2));
        RecyclerView rows = fragment.binding.recyclerView;
        ImageViewHolder chart = (ImageViewHolder) rows.findViewHolderForAdapterPosition(0);
        ImageViewHolder note = (ImageViewHolder) rows.findViewHolderForAdapterPosition(1);

        assertEquals(6, ((BitmapDrawable) chart.imageView.getDrawable()).getBitmap().getWidth());
        assertEquals(View.VISIBLE, chart.nameView.getVisibility());
        assertEquals(View.GONE, chart.textPreview.getVisibility());
        assertEquals("03:45 PM", chart.timeView.getText().toString());
        // Afternoon times are expected in blue and morning ones in yellow.
        assertEquals(Color.BLUE, chart.timeView.getCurrentTextColor());

        // The preview keeps the first 27 characters, ending at "th", then adds an ellipsis.
        assertEquals("Twenty-seven characters, th\u2026", note.textPreview.getText().toString());
        assertEquals(View.VISIBLE, note.textPreview.getVisibility());
        assertEquals(View.GONE, note.nameView.getVisibility());
        assertEquals("09:30 AM", note.timeView.getText().toString());
        assertEquals(Color.YELLOW, note.timeView.getCurrentTextColor());

        // A text row's holder reused for an image shows the name again, not the preview.
        adapter(fragment).onBindViewHolder(note, 0);
        assertEquals(View.VISIBLE, note.nameView.getVisibility());
        assertEquals(View.GONE, note.textPreview.getVisibility());
    }

    @Test
    public void aRowClickOpensTheDialogWithThatImageWhereADoubleTapRefitsItsZoomAndARecreationAsksAgain() throws Exception {
        String list = "{\"chart\":100}";
        store("resources.json", list);
        store("adivinanza/chart.json", item("jpg", jpeg(40, 20)));
        answers.put("/forecast", new MockResponse().setBody(list));
        Adivinanza fragment = open();
        waitFor(() -> listed(fragment, 1));

        // Clicks within a second of the start are ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking a row must navigate to the image destination and show the clicked file's 40x20
        // picture.
        assertEquals(R.id.navigation_image, activity.navController.getCurrentDestination().getId());
        TouchOrZoomImageView image = shownImage(40, 20);

        // Fitted: the whole image inside the view, touching two sides, centred.
        Matrix fitted = new Matrix(image.getImageMatrix());
        RectF bounds = new RectF(0, 0, 40, 20);
        fitted.mapRect(bounds);
        assertTrue(image.getWidth() > 0 && image.getHeight() > 0);
        // For the 40x20 image the width fills the view, and equal gaps above and below (top equals
        // height minus bottom) show it is centred vertically.
        assertEquals(image.getWidth(), bounds.width(), 0.01f);
        assertEquals(image.getHeight() - bounds.bottom, bounds.top, 0.01f);

        // Zooms threefold by writing the view's matrix and scale fields directly, so the double
        // tap has something to undo.
        image.matrix.postScale(3, 3);
        image.currentScale = 3;
        image.setImageMatrix(image.matrix);
        assertNotEquals(fitted, image.getImageMatrix());

        long t = SystemClock.uptimeMillis();
        // Each entry is {down time offset, event time offset, action}; the second press starts 150
        // ms after the first, at the same point, which makes a double tap.
        int[][] taps = {{0, 0, MotionEvent.ACTION_DOWN}, {0, 50, MotionEvent.ACTION_UP}, {150, 150, MotionEvent.ACTION_DOWN}, {150, 200, MotionEvent.ACTION_UP}};
        for (int[] tap : taps) {
            MotionEvent event = MotionEvent.obtain(t + tap[0], t + tap[1], tap[2], 20, 20, 0);
            image.dispatchTouchEvent(event);
            event.recycle();
        }
        // After the double tap the scale is back to 1 and the matrix is equal to the fitted one
        // again.
        assertEquals(1f, image.currentScale, 0f);
        assertEquals(fitted, image.getImageMatrix());

        // Recreated, the dialog asks the server for its file again.
        answers.put("/forecast/chart", new MockResponse().setBody(item("jpg", jpeg(30, 10))));
        // Recreation rebuilds the dialog, which must fetch /forecast/chart again; the new 30x10
        // size proves the new answer is shown.
        controller.recreate();
        activity = controller.get();
        shownImage(30, 10);
        assertTrue(asked.contains("/forecast/chart"));

        // A picture that is not base64 text, or a null one, only hides the spinner.
        for (String base64 : new String[] {"\"A\"", "null"}) {
            answers.put("/forecast/chart", new MockResponse().setBody("{\"type\":\"jpg\",\"base64\":" + base64 + "}"));
            controller.recreate();
            activity = controller.get();
            shownDialog();
        }
        // One fetch from the first recreation plus one for each of the two bad answers.
        assertEquals(3, asked.stream().filter("/forecast/chart"::equals).count());
    }

    /** Waits for the dialog to hide its spinner. */
    private ImageFragment shownDialog() throws InterruptedException {
        // binding is checked for null first, because a dialog that is still being created has no
        // views yet.
        waitFor(() -> navHostChildren().stream().anyMatch(f -> f instanceof ImageFragment && ((ImageFragment) f).binding != null
                && ((ImageFragment) f).binding.progressBar.getVisibility() == View.GONE));
        return (ImageFragment) navHostChildren().stream().filter(ImageFragment.class::isInstance).findFirst().get();
    }

    /** Waits for the dialog to show its picture, which must have the given size. */
    private TouchOrZoomImageView shownImage(int width, int height) throws InterruptedException {
        ImageFragment dialog = shownDialog();
        // Assumes the shown drawable is a BitmapDrawable; any other drawable would make the cast
        // fail the test.
        Bitmap shown = ((BitmapDrawable) dialog.binding.imageView.getDrawable()).getBitmap();
        assertEquals(width, shown.getWidth());
        assertEquals(height, shown.getHeight());
        return dialog.binding.imageView;
    }
}
