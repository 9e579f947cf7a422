/*
 * Lets the user look up past draws of one lottery on a chosen day. A dialog with a lottery spinner
 * and a date picker opens as soon as the view appears and again from a button; its OK button is
 * handled by SelectionClickListener. search turns the chosen name into a server key, asks for
 * "search/<lottery>?date=yyyy-MM-dd" and posts the answer to the main thread. showAnswer keeps
 * only an answer holding both "mid" and "night", writes it to the cache dir as
 * <lottery>SavedFile.json, and then passes that file name to the seven-day screen as the
 * "SevenDays" fragment result before navigating there.
 */
package com.fenmevex.bolitacubana.ui.search;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.fenmevex.bolitacubana.R;
import com.fenmevex.bolitacubana.ServerApi;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.zenbelix.callbacks.ActionClickListener;
import app.zenbelix.callbacks.SelectionClickListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Asks for a lottery and a day in a dialog and shows that lottery's draws up to the day in the
 * seven-day table, through the same saved file and "SevenDays" result the result screens use.
 */
public class SearchFragment extends Fragment {
    /**
     * Kept so that onDestroyView can dismiss it, which stops the dialog's window from outliving
     * the screen.
     */
    public AlertDialog dialog;
    /**
     * Replaced each time the dialog is built.
     */
    public DatePicker datePicker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        view.findViewById(R.id.searchOpenButton).setOnClickListener(v -> showDialog());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog opens as soon as the screen appears.
        showDialog();
    }

    @Override
    public void onDestroyView() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroyView();
    }

    public void showDialog() {
        // No parent here, because the dialog attaches the form itself.
        View form = getLayoutInflater().inflate(R.layout.dialog_search, null);
        Spinner spinner = form.findViewById(R.id.searchLottery);
        spinner.setAdapter(ArrayAdapter.createFromResource(requireContext(), R.array.search_lotteries,
                android.R.layout.simple_spinner_dropdown_item));
        datePicker = form.findViewById(R.id.searchDate);
        dialog = new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.title_search)
                .setView(form)
                .setPositiveButton(android.R.string.ok, new SelectionClickListener(3, this, spinner))
                .setNegativeButton(android.R.string.cancel, new ActionClickListener(this, 1))
                .show();
    }

    /** lotteryName is one of the spinner's names; dateMillis any time of the wanted day. */
    public void search(String lotteryName, long dateMillis) {
        // Any name other than the Georgia and New York strings maps to "florida".
        String lottery = lotteryName.equals(getString(R.string.georgia)) ? "georgia"
                : lotteryName.equals(getString(R.string.newyork)) ? "newyork" : "florida";
        // Locale.US keeps the digits ASCII; the day is taken in the device's time zone.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(dateMillis));
        // OkHttp calls back on a background thread, so the UI work is posted to the main looper.
        Handler main = new Handler(Looper.getMainLooper());
        ServerApi.get(requireContext(), "search/" + lottery + "?date=" + date, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> showAnswer(lottery, null, R.string.request_failed));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                // The body is read only on a 2xx answer; anything else leads to data_unavailable.
                String json = response.isSuccessful() && body != null ? body.string() : null;
                // Closing the response frees the connection once the body has been read.
                response.close();
                main.post(() -> showAnswer(lottery, json, R.string.data_unavailable));
            }
        });
    }

    /** Saves the answer on one line and opens the seven-day table on it; errorText when none or without draws. */
    public void showAnswer(String lottery, String json, int errorText) {
        // The user may have left the screen while the request was running.
        if (!isAdded()) {
            return;
        }
        // The seven-day table reads "mid" and "night": an answer without them is neither saved nor shown.
        JsonElement answer = json == null ? JsonNull.INSTANCE : JsonParser.parseString(json);
        if (!answer.isJsonObject() || !answer.getAsJsonObject().has("mid") || !answer.getAsJsonObject().has("night")) {
            json = null;
        }
        if (json != null) {
            // "florida" becomes cache/floridaSavedFile.json, and an existing file is overwritten.
            try (FileWriter writer = new FileWriter(new File(requireContext().getCacheDir(), lottery + "SavedFile.json"))) {
                writer.write(json.replace("\r", "").replace("\n", ""));
            } catch (IOException e) {
                Log.e("SearchFragment", "showAnswer: " + e.getMessage());
                // A write failure falls through to the toast instead of opening an empty table.
                json = null;
            }
        }
        if (json == null) {
            Toast.makeText(requireContext(), errorText, Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle result = new Bundle();
        // The name goes without ".json".
        result.putString("name", lottery + "SavedFile");
        // Set before navigating; the result is held until the seven-day screen registers its
        // listener.
        getParentFragmentManager().setFragmentResult("SevenDays", result);
        NavHostFragment.findNavController(this).navigate(R.id.navigation_sevendays);
    }
}
