package com.fenmevex.bolitacubana.ui.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenmevex.bolitacubana.R;
import com.fenmevex.bolitacubana.ServerApi;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import app.dispatch.CallbackDispatcher;
import app.dispatch2.MultiHandler;
import databinding.GeorgiaBinding;

/**
 * Georgia results: midday, evening and night draws. Shows the cached values, then asks the server;
 * the answer is handled by MultiHandler kind 2, a pull to refresh by CallbackDispatcher kind 2.
 */
public class GeorgiaFragment extends Fragment {
    public GeorgiaBinding binding;
    /** Set while the view exists: the answer handlers do nothing once it is null. */
    public View rootView;
    public Snackbar snackbar;
    public SwipeRefreshLayout swipeRefreshLayout;
    public long lastRefreshTime;

    public static GeorgiaBinding getBinding(GeorgiaFragment fragment) {
        return fragment.binding;
    }

    public static Snackbar getSnackbar(GeorgiaFragment fragment) {
        return fragment.snackbar;
    }

    public static SharedPreferences getPreferences(GeorgiaFragment fragment) {
        return PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
    }

    /** Keeps the raw answer on one line for the seven-day table. */
    public static void saveResponse(GeorgiaFragment fragment, String json) {
        try (FileWriter writer = new FileWriter(new File(fragment.requireContext().getCacheDir(), "georgiaSavedFile.json"))) {
            writer.write(json);
        } catch (IOException e) {
            Log.e("GeorgiaFragment", "saveResponse: " + e.getMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new GeorgiaBinding(inflater.inflate(R.layout.fragment_georgia, container, false));
        rootView = binding.root;
        swipeRefreshLayout = binding.swipeRefresh;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.showCached(getPreferences(this));
        swipeRefreshLayout.setOnRefreshListener(new CallbackDispatcher(this, 2));
        binding.refreshButton.setOnClickListener(v -> {
            swipeRefreshLayout.setRefreshing(true);
            loadData();
        });
        binding.sevenDaysButton.setOnClickListener(v -> {
            Bundle result = new Bundle();
            result.putString("name", "georgiaSavedFile");
            getParentFragmentManager().setFragmentResult("SevenDays", result);
            NavHostFragment.findNavController(this).navigate(R.id.navigation_sevendays);
        });
        swipeRefreshLayout.setRefreshing(true);
        loadData();
    }

    /** Asks the server for the results; every answer path enables the refresh button again. */
    public void loadData() {
        binding.refreshButton.setEnabled(false);
        ServerApi.get(requireContext(), "results/georgia", new MultiHandler(this, 2));
    }

    /** The reload started by an accepted pull to refresh. */
    public void updateData() {
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        rootView = null;
        swipeRefreshLayout = null;
    }
}
