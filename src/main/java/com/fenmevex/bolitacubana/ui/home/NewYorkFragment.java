/*
 * The New York screen of ResultsFragment, sharing the fragment_results layout with Florida.
 * onCreateView inflates it into a ResultsBinding and sets rootView. onViewCreated shows the cached
 * values under the "ny" variant, sets the pull-to-refresh listener and calls start, which sends
 * the first request. The static accessors let the handler classes reach one fragment's binding,
 * snackbar, preferences and save step.
 */
package com.fenmevex.bolitacubana.ui.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenmevex.bolitacubana.R;
import com.fenmevex.bolitacubana.ServerApi;
import com.google.android.material.snackbar.Snackbar;

import app.dispatch.CallbackDispatcher;
import app.render.MultiPurposeHandler;
import databinding.ResultsBinding;

/**
 * New York results: midday and night draws. Shows the cached values, then asks the server; the
 * answer is handled by MultiPurposeHandler kind 14, a pull to refresh by CallbackDispatcher kind 3.
 */
public class NewYorkFragment extends ResultsFragment {
    public ResultsBinding binding;
    public SwipeRefreshLayout swipeRefresh;

    public NewYorkFragment() {
        super("newyork");
    }

    /**
     * Null after onDestroyView, so callers have to check it before use.
     */
    public static ResultsBinding getBinding(NewYorkFragment fragment) {
        return fragment.binding;
    }

    public static Snackbar getSnackbar(NewYorkFragment fragment) {
        return fragment.snackbar;
    }

    public static SharedPreferences getPreferences(NewYorkFragment fragment) {
        return fragment.preferences();
    }

    /**
     * Writes newyorkSavedFile.json in the cache directory, the file the seven-day screen opens by
     * the name newyorkSavedFile.
     */
    public static void saveResult(NewYorkFragment fragment, String json) {
        fragment.save(json);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new ResultsBinding(inflater.inflate(R.layout.fragment_results, container, false));
        // rootView has to be set here, because the answer handlers take a null rootView to mean
        // the view is gone.
        rootView = binding.root;
        swipeRefresh = binding.swipeRefresh;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // "ny" tells the shared binding which cached New York values to show, where Florida passes
        // "".
        binding.showCached(getPreferences(this), "ny");
        swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 3));
        start(swipeRefresh, binding.refreshButton, binding.sevenDaysButton);
    }

    @Override
    public void loadData() {
        // Stays disabled until an answer path enables it again, so a tap cannot start a second
        // request.
        binding.refreshButton.setEnabled(false);
        ServerApi.get(requireContext(), "results/newyork", new MultiPurposeHandler(this, 14));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both lets the destroyed views be freed, and a late answer then finds binding
        // null.
        binding = null;
        swipeRefresh = null;
    }
}
