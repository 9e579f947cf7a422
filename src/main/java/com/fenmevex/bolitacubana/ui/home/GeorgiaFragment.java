/*
 * The Georgia screen of ResultsFragment, with its own layout because it shows three draws.
 * onCreateView inflates fragment_georgia into a GeorgiaBinding and sets rootView. onViewCreated
 * shows the cached values, sets the pull-to-refresh listener and calls start, which sends the
 * first request. The static accessors let MultiHandler and CallbackDispatcher reach one fragment's
 * binding, snackbar, preferences and save step.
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
import app.dispatch2.MultiHandler;
import databinding.GeorgiaBinding;

/**
 * Georgia results: midday, evening and night draws. Shows the cached values, then asks the server;
 * the answer is handled by MultiHandler kind 2, a pull to refresh by CallbackDispatcher kind 2.
 */
public class GeorgiaFragment extends ResultsFragment {
    public GeorgiaBinding binding;
    public SwipeRefreshLayout swipeRefreshLayout;

    public GeorgiaFragment() {
        super("georgia");
    }

    /**
     * Null after onDestroyView, so callers have to check it before use.
     */
    public static GeorgiaBinding getBinding(GeorgiaFragment fragment) {
        return fragment.binding;
    }

    public static Snackbar getSnackbar(GeorgiaFragment fragment) {
        return fragment.snackbar;
    }

    public static SharedPreferences getPreferences(GeorgiaFragment fragment) {
        return fragment.preferences();
    }

    /**
     * Writes georgiaSavedFile.json in the cache directory for the seven-day table.
     */
    public static void saveResponse(GeorgiaFragment fragment, String json) {
        fragment.save(json);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new GeorgiaBinding(inflater.inflate(R.layout.fragment_georgia, container, false));
        // rootView has to be set here, because the answer handlers take a null rootView to mean
        // the view is gone.
        rootView = binding.root;
        swipeRefreshLayout = binding.swipeRefresh;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unlike the two-draw screens, GeorgiaBinding needs no variant string.
        binding.showCached(getPreferences(this));
        swipeRefreshLayout.setOnRefreshListener(new CallbackDispatcher(this, 2));
        start(swipeRefreshLayout, binding.refreshButton, binding.sevenDaysButton);
    }

    @Override
    public void loadData() {
        // Stays disabled until an answer path enables it again, so a tap cannot start a second
        // request.
        binding.refreshButton.setEnabled(false);
        ServerApi.get(requireContext(), "results/georgia", new MultiHandler(this, 2));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both lets the destroyed views be freed, and a late answer then finds binding
        // null.
        binding = null;
        swipeRefreshLayout = null;
    }
}
