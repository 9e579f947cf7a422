/*
 * The base of the three result screens. A subclass's constructor fixes the lottery name, its
 * onCreateView sets rootView, and its onViewCreated calls start, which wires the refresh and
 * seven-day buttons and sends the first loadData. save writes the raw answer to the cache file
 * that the seven-day screen loads by name. onDestroyView clears rootView, so answers that arrive
 * later are ignored.
 */
package com.fenmevex.bolitacubana.ui.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenmevex.bolitacubana.R;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * What the three result screens share: the liveness gate of the answer handlers, the snackbar, the
 * pull-to-refresh throttle, the answer saved for the seven-day table and the buttons.
 */
public abstract class ResultsFragment extends Fragment {
    /** Set while the view exists: the answer handlers do nothing once it is null. */
    public View rootView;
    public Snackbar snackbar;
    /**
     * Time of the last accepted pull to refresh, which the refresh listener compares against.
     */
    public long lastRefreshTime;
    /** "florida", "georgia" or "newyork": the server path and the saved file's name. */
    final String lottery;

    ResultsFragment(String lottery) {
        this.lottery = lottery;
    }

    SharedPreferences preferences() {
        // requireContext throws once the fragment is detached, so this is only valid while the
        // fragment is attached.
        return PreferenceManager.getDefaultSharedPreferences(requireContext());
    }

    /** Keeps the raw answer on one line for the seven-day table. */
    void save(String json) {
        // For "georgia" the file is georgiaSavedFile.json in the cache directory; FileWriter
        // truncates, so each save replaces the previous answer, and try-with-resources closes the
        // file.
        try (FileWriter writer = new FileWriter(new File(requireContext().getCacheDir(), lottery + "SavedFile.json"))) {
            writer.write(json);
        } catch (IOException e) {
            // A failed write is only logged, and the caller is not told.
            Log.e(getClass().getSimpleName(), "save: " + e.getMessage());
        }
    }

    /** Wires the refresh and seven-day buttons, then asks the server with the spinner shown. */
    void start(SwipeRefreshLayout swipe, View refreshButton, View sevenDaysButton) {
        refreshButton.setOnClickListener(v -> {
            // The spinner is shown first, so the request is visibly in progress.
            swipe.setRefreshing(true);
            loadData();
        });
        sevenDaysButton.setOnClickListener(v -> {
            Bundle result = new Bundle();
            result.putString("name", lottery + "SavedFile");
            // Posted before navigating: a fragment result is kept until a listener for "SevenDays"
            // is set, so the seven-day screen gets it when it registers.
            getParentFragmentManager().setFragmentResult("SevenDays", result);
            NavHostFragment.findNavController(this).navigate(R.id.navigation_sevendays);
        });
        // start therefore always sends one request when the view is created.
        swipe.setRefreshing(true);
        loadData();
    }

    /** Asks the server for the results; every answer path enables the refresh button again. */
    public abstract void loadData();

    /** The reload started by an accepted pull to refresh. */
    public void updateData() {
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the superclass call; the handlers check this field to stop touching the
        // gone view.
        rootView = null;
    }
}
