/*
 * Opens MainActivity's charada tab and checks its list of 100 numbered entries and its search box.
 * The setup queues a config answer and points the server setting at the local server before the
 * activity is built. type sets the search text and reads the adapter's filtered items directly, so
 * the list need not be laid out.
 */
package com.fenmevex.bolitacubana.ui.bradarex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevex.bolitacubana.MainActivity;
import com.fenmevex.bolitacubana.R;
import com.google.android.material.textfield.TextInputEditText;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bradarex.BradarexAdapter;
import app.bradarex.BradarexItem;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BradarexFragmentTest {
    private final MockWebServer server = new MockWebServer();
    private MainActivity activity;

    @Before
    public void openCharadaTab() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"error\":false,\"msg\":\"\",\"ver-min\":1,\"version\":1,\"ads\":false,\"fix\":false}"));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("server_url", server.url("/").toString()).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.navView.setSelectedItemId(R.id.navigation_bradarex);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** The numbers of the entries the list shows after typing text. */
    private List<String> type(String text) {
        ((TextInputEditText) activity.findViewById(R.id.searchBradarex)).setText(text);
        List<String> numbers = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The items are read right after setText, so these checks depend on the filter updating
        // items at once.
        for (BradarexItem item : ((BradarexAdapter) list.getAdapter()).items) {
            numbers.add(item.number);
        }
        return numbers;
    }

    @Test
    public void listsEveryNumberWithItsFirstWordAndTheRest() {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (BradarexAdapter) list.getAdapter();
        // One row per number from 1 to 100.
        assertEquals(100, adapter.getItemCount());
        Resources res = activity.getResources();
        for (int n = 1; n <= 100; n++) {
            // Each number n has a string array named a plus n. Its first word fills tv_first, and
            // the rest, joined with a comma and a space, fill tv_rest.
            String[] words = res.getStringArray(res.getIdentifier("a" + n, "array", activity.getPackageName()));
            // Rows are created and bound by hand through the adapter, so every position is checked
            // without scrolling.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, n - 1);
            assertEquals(String.valueOf(n), ((TextView) row.itemView.findViewById(R.id.tv_number)).getText().toString());
            assertEquals(words[0], ((TextView) row.itemView.findViewById(R.id.tv_first)).getText().toString());
            assertEquals(String.join(", ", Arrays.copyOfRange(words, 1, words.length)),
                    ((TextView) row.itemView.findViewById(R.id.tv_rest)).getText().toString());
        }
    }

    @Test
    public void aNumberShowsOnlyThatEntry() {
        // A number matches only its own entry; 0 and 101 lie outside 1 to 100 and match nothing.
        assertEquals(Arrays.asList("7"), type("7"));
        assertEquals(Arrays.asList(), type("0"));
        assertEquals(Arrays.asList(), type("101"));
    }

    @Test
    public void aWordFindsItsEntriesDespiteAccentsAndLetterSwaps() {
        // Spellings that differ from the stored words by an accent or a swapped letter still find
        // their entries, and one word can match several numbers, as 10 and 18 do.
        assertEquals(Arrays.asList("29"), type("raton"));
        assertEquals(Arrays.asList("10", "18"), type("pezcado"));
        assertEquals(Arrays.asList("1", "61"), type("cavallo"));
        assertEquals(Arrays.asList("6"), type("gicotea"));
        // An empty search shows all 100 entries again.
        assertEquals(100, type("").size());
    }
}
