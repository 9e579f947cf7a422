/*
 * Shows the progress bar, prepares one dialog builder with settings, exit and continue buttons,
 * and sends the config GET, whose answer goes to MultiHandler kind 15. Once the answer is stored,
 * afterUpdate hides the spinner and connectToGameServer logs and calls finishLaunch, which opens
 * MainActivity and ends this activity. onDestroy nulls binding and alertDialog, which the answer
 * handling checks, so an answer arriving after destruction is ignored.
 */
package com.fenmevex.bolitacubana;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import alerts.AlertBuilder;
import app.dispatch2.MultiHandler;
import app.zenbelix.callbacks.LauncherActionListener;

/**
 * Start screen: shows a progress bar while it asks the server's config, then opens the main
 * screen, the mandatory update, or a dialog about the failure.
 */
public class LauncherActivity extends AppCompatActivity {
    /** The inflated layout: set while the UI exists, null once the activity is destroyed. */
    public View binding;
    public AlertBuilder alertBuilder;
    /** Set before the request: the config answer is handled only while it is not null. */
    public AlertDialog alertDialog;
    /** The config values of the last answer. */
    public SharedPreferences preferences;
    public ProgressBar progressBar;
    public boolean initialized;
    public FirebaseCrashlytics crashlytics;
    /** The same instance as crashlytics. */
    public FirebaseCrashlytics firebaseCrashlytics;
    /** The red notice shown when the config answer cannot be read. */
    public Snackbar snackbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_launcher, null);
        setContentView(root);
        binding = root;
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        // The private file "config" is the same one MainActivity opens, so values stored here are
        // visible there.
        preferences = getSharedPreferences("config", MODE_PRIVATE);
        crashlytics = FirebaseCrashlytics.getInstance();
        firebaseCrashlytics = crashlytics;

        // The launcher's dialogs also offer this app's system settings and leaving the app; the
        // answer handlers set the positive button of each dialog they show.
        alertBuilder = new AlertBuilder(this);
        // Not cancelable: Back or a tap outside the dialog does not close it, only one of its
        // buttons does.
        alertBuilder.setCancelable(false);
        // The neutral button goes through params because AlertBuilder.show() overwrites it from
        // params; setting it directly on the builder would be lost.
        alertBuilder.params.neutralText = getString(R.string.launcher_settings);
        alertBuilder.params.neutralListener = new LauncherActionListener(this, 0);
        alertBuilder.setNegativeButton(getString(R.string.launcher_exit), new LauncherActionListener(this, 1));
        alertBuilder.setPositiveButton(getString(R.string.continuar), new LauncherActionListener(this, 2));
        // create() runs before the request, so alertDialog is not null when the answer arrives;
        // onDestroy dismisses this instance.
        alertDialog = alertBuilder.create();

        // OkHttp enqueues the call and returns at once, so onCreate ends while the spinner is
        // still visible.
        ServerApi.get(this, "config", new MultiHandler(this, 15));
    }

    /** Runs once the config answer is stored. */
    public static void afterUpdate(LauncherActivity activity) {
        // Static and given the activity, so a handler holding only the activity reference can call
        // it.
        activity.progressBar.setVisibility(View.GONE);
    }

    /** The next step after the config was stored: the main screen, which shows the server message itself. */
    public void connectToGameServer(String message, boolean initialized) {
        Log.d("LauncherActivity", "config stored, initialized " + initialized + ", message " + message);
        finishLaunch();
    }

    /** Opens the main screen and ends the launcher. */
    public void finishLaunch() {
        startActivity(new Intent(this, MainActivity.class));
        // finish() takes the launcher off the back stack, so Back from the main screen does not
        // return to it.
        finish();
    }

    public void closeActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        binding = null;
        // Dismissing avoids leaking the dialog window, and nulling the field tells a late config
        // answer not to act.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        super.onDestroy();
    }
}
