/*
 * Shows the forecast files the server lists, keeping a copy of each on disk so that stored files
 * appear before any download finishes. onCreateView loads resources.json into savedFiles and
 * reuses the ViewModel's last array if it has one. Each new view then asks the server for the list
 * again. Stored files live at filesDir/adivinanza/<name>.json, written by write() and read back by
 * readJson(). Every path that adds or reloads items ends in showItems(), which sorts by savedFiles
 * times and hands a fresh array to both the ViewModel and a new adapter.
 */
package com.fenmevex.bolitacubana.ui.pronostico;

import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenmevex.bolitacubana.R;
import com.fenmevex.bolitacubana.ServerApi;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.dispatch.CallbackDispatcher;
import app.imageviewer.ImageAdapter;
import app.imageviewer.ImageItem;
import app.imageviewer.ImageListViewModel;
import app.render.MultiPurposeHandler;
import response.ResponseHost;

/**
 * The forecast tab: images and texts the server lists under "forecast" as {name: unixSeconds}.
 * The last list is kept as "resources", each file as adivinanza/&lt;name&gt;.json; the list answer goes
 * to MultiPurposeHandler kind 1 and DispatchRunnable kind 0, which download only new or changed
 * files. A pull to refresh goes through CallbackDispatcher kind 0.
 */
public class Adivinanza extends Fragment {
    /**
     * Nulled in onDestroyView, so displayData, addItem and showItems may only run while the view
     * exists.
     */
    public AdivinanzaBinding binding;
    /** Set while the view exists: the answer handlers do nothing once it is null. */
    public View rootView;
    public FirebaseCrashlytics crashlytics;
    public SwipeRefreshLayout swipeRefresh;
    public Snackbar snackbar;
    /** The last saved list: name to unix seconds. */
    public JsonObject savedFiles;
    /**
     * These three are reset by updateData before every list request, so each answer's bookkeeping
     * starts from empty lists and false.
     */
    public ArrayList<String> pendingDownloads = new ArrayList<>();
    public ArrayList<String> deletedFiles = new ArrayList<>();
    public final AtomicBoolean filesChanged = new AtomicBoolean();
    /** The files of the running download batch, and their times. */
    public ArrayList<String> fileNames = new ArrayList<>();
    /**
     * In downloadFiles this points at the same object as savedFiles, not a copy.
     */
    public JsonObject fileTimes;
    public long lastClickTime;
    public final AtomicBoolean navigating = new AtomicBoolean();
    public NavController navController;
    public long lastRefreshTime;
    public boolean manualRefresh;
    public ImageListViewModel model;
    /**
     * The working list that showItems sorts and copies out as the ViewModel's array.
     */
    public final ArrayList<ImageItem> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        crashlytics = FirebaseCrashlytics.getInstance();
        binding = new AdivinanzaBinding(inflater.inflate(R.layout.fragment_adivinanza, container, false));
        rootView = binding.root;
        swipeRefresh = binding.swipeRefresh;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The ViewModel outlives a recreated view, so an array left by an earlier showItems is
        // shown at once, before the server answers.
        model = new ViewModelProvider(this).get(ImageListViewModel.class);
        if (model.items != null) {
            binding.recyclerView.setAdapter(new ImageAdapter(model.items, this));
        }
        // readJson gives null when the file is missing or not a JSON object, as on a first run;
        // displayData checks for that null.
        savedFiles = readJson(new File(requireContext().getFilesDir(), "resources.json"));
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = NavHostFragment.findNavController(this);
        swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 0));
        // Every new view asks for the list again, even when the ViewModel already had items.
        updateData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the references lets the destroyed view hierarchy be freed while requests are
        // still pending.
        binding = null;
        rootView = null;
    }

    /** Asks the server for the file list. */
    public void updateData() {
        // New lists rather than clear(), so references taken from the previous round are left as
        // they were.
        pendingDownloads = new ArrayList<>();
        deletedFiles = new ArrayList<>();
        filesChanged.set(false);
        ServerApi.get(requireContext(), "forecast", new MultiPurposeHandler(this, 1));
    }

    /** The snackbar's reload: the same request, with the spinner shown. */
    public void reload() {
        swipeRefresh.setRefreshing(true);
        updateData();
    }

    /** True when the server time differs from the saved one, or the file is not stored. */
    public static boolean isOutdated(Adivinanza fragment, String name, long serverSeconds) {
        // Needs savedFiles to hold name. Example: saved 100 and server 120 gives true; saved and
        // server both 100 but the stored file deleted also gives true.
        return fragment.savedFiles.get(name).getAsLong() != serverSeconds || !fragment.itemFile(name).exists();
    }

    public boolean deleteStoredFile(String name) {
        // False when the file does not exist or cannot be removed.
        return itemFile(name).delete();
    }

    /** Saves a list, e.g. "resources". */
    public boolean saveJson(JsonObject json, String name) {
        // "resources" becomes filesDir/resources.json, the file onCreateView reads back.
        return write(new File(requireContext().getFilesDir(), name + ".json"), json);
    }

    /** Stores one downloaded file as adivinanza/&lt;fileName&gt;.json. */
    public boolean writeFile(JsonObject response, String fileName) {
        return write(itemFile(fileName), response);
    }

    /** Shows the stored files of the saved list. */
    public static void displayData(Adivinanza fragment) throws UnsupportedEncodingException {
        // Rebuilt from disk each time, so items holds only stored files named in the saved list.
        fragment.items.clear();
        if (fragment.savedFiles != null) {
            for (String name : fragment.savedFiles.keySet()) {
                // A missing or unreadable file gives null and is skipped without notice; a stored
                // file must carry "type" and "base64".
                final JsonObject json = readJson(fragment.itemFile(name));
                if (json != null) {
                    // The shown time comes from the saved list's seconds, not from the file
                    // itself.
                    fragment.items.add(new ImageItem(name, json.get("type").getAsString(),
                            newYorkTime(fragment.savedFiles.get(name).getAsLong()),
                            Base64.decode(json.get("base64").getAsString(), Base64.DEFAULT)));
                }
            }
        }
        fragment.showItems();
        // Stops the pull-to-refresh spinner started by reload or a swipe.
        fragment.swipeRefresh.setRefreshing(false);
        fragment.binding.statusView.setVisibility(View.GONE);
    }

    /** Shows what is stored, then downloads the given files (forecast/&lt;name&gt;) one request each. */
    public static void downloadFiles(Adivinanza fragment, ArrayList<String> names) throws UnsupportedEncodingException {
        // Stored contents appear first, while the batch runs; displayData hides statusView, which
        // is shown again just below.
        displayData(fragment);
        fragment.fileNames = names;
        fragment.fileTimes = fragment.savedFiles;
        // For three names this reads "<header> 0 / 3" until the answers update it.
        fragment.binding.statusView.setText(fragment.getString(R.string.progress_description_header) + " 0 / " + names.size());
        fragment.binding.statusView.setVisibility(View.VISIBLE);
        // One counter shared by every ResponseHost of this batch, each of which also gets its
        // index i and the same names list.
        final AtomicInteger finished = new AtomicInteger();
        for (int i = 0; i < names.size(); i++) {
            // All requests go out at once, so answers can come back in any order.
            ServerApi.get(fragment.requireContext(), "forecast/" + names.get(i), new ResponseHost(fragment, i, names, finished));
        }
    }

    /** Adds one downloaded file to the list; the status text goes once the whole batch has ended. */
    public void addItem(int totalCount, String fileName, String type, byte[] data, String time) throws UnsupportedEncodingException {
        items.add(new ImageItem(fileName, type, time, data));
        showItems();
        // Compared with the batch size: with 3 files, the status hides once totalCount reaches 3.
        if (totalCount >= fileNames.size()) {
            binding.statusView.setVisibility(View.GONE);
        }
    }

    /** Newest first. Every item is a file of the saved list. */
    private void showItems() {
        // Descending: saved times 200, 100 and 300 give the order 300, 200, 100.
        Collections.sort(items, (a, b) -> Long.compare(savedFiles.get(b.name).getAsLong(), savedFiles.get(a.name).getAsLong()));
        // Stored in the ViewModel so that onCreateView of a recreated view can show it straight
        // away.
        model.items = items.toArray(new ImageItem[0]);
        // A new adapter each time rather than a change notification, so the list always matches
        // the fresh array.
        binding.recyclerView.setAdapter(new ImageAdapter(model.items, this));
    }

    private File itemFile(String name) {
        // filesDir/adivinanza/<name>.json, e.g. "a" becomes adivinanza/a.json.
        return new File(new File(requireContext().getFilesDir(), "adivinanza"), name + ".json");
    }

    /** "hh:mm a" in New York time, as ImageResponseHandler writes it. */
    private static String newYorkTime(long unixSeconds) {
        // A new formatter on every call, because SimpleDateFormat holds the zone and is not
        // thread-safe.
        final SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("America/New_York"));
        // Seconds become milliseconds; 0 gives "07:00 PM" with an English locale, since New York
        // is UTC-5 then.
        return sdf.format(new Date(unixSeconds * 1000L));
    }

    private static boolean write(File file, JsonObject json) {
        // Creates the adivinanza folder on the first write; its result is ignored, and a failure
        // shows up as the IOException below.
        file.getParentFile().mkdirs();
        // The writer replaces the file's contents and is closed by try-with-resources.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(json.toString());
            return true;
        } catch (IOException e) {
            // Failures are reported to Crashlytics, and the caller only sees false.
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    private static JsonObject readJson(File file) {
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            // The RuntimeException branch also covers malformed JSON and a top-level value that is
            // not an object, so every failure gives null.
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
