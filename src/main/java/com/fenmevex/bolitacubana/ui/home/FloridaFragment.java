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
import app.render.MultiPurposeHandler;
import databinding.ResultsBinding;

/**
 * Florida results: midday and night draws. Shows the cached values, then asks the server; the
 * answer is handled by MultiPurposeHandler kind 13, a pull to refresh by CallbackDispatcher kind 1.
 */
public class FloridaFragment extends Fragment {
    public ResultsBinding binding;
    /** Set while the view exists: the answer handlers do nothing once it is null. */
    public View rootView;
    public Snackbar snackbar;
    public SwipeRefreshLayout swipeRefresh;
    public long lastRefreshTime;

    public static ResultsBinding getBinding(FloridaFragment fragment) {
        return fragment.binding;
    }

    public static Snackbar getSnackbar(FloridaFragment fragment) {
        return fragment.snackbar;
    }

    public static SharedPreferences getPreferences(FloridaFragment fragment) {
        return PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
    }

    /** Keeps the raw answer on one line for the seven-day table. */
    public static void saveResult(FloridaFragment fragment, String json) {
        try (FileWriter writer = new FileWriter(new File(fragment.requireContext().getCacheDir(), "floridaSavedFile.json"))) {
            writer.write(json);
        } catch (IOException e) {
            Log.e("FloridaFragment", "saveResult: " + e.getMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new ResultsBinding(inflater.inflate(R.layout.fragment_results, container, false));
        rootView = binding.root;
        swipeRefresh = binding.swipeRefresh;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.showCached(getPreferences(this), "");
        swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 1));
        binding.refreshButton.setOnClickListener(v -> {
            swipeRefresh.setRefreshing(true);
            loadData();
        });
        binding.sevenDaysButton.setOnClickListener(v -> {
            Bundle result = new Bundle();
            result.putString("name", "floridaSavedFile");
            getParentFragmentManager().setFragmentResult("SevenDays", result);
            NavHostFragment.findNavController(this).navigate(R.id.navigation_sevendays);
        });
        swipeRefresh.setRefreshing(true);
        loadData();
    }

    /** Asks the server for the results; every answer path enables the refresh button again. */
    public void loadData() {
        binding.refreshButton.setEnabled(false);
        ServerApi.get(requireContext(), "results/florida", new MultiPurposeHandler(this, 13));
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
        swipeRefresh = null;
    }
}
