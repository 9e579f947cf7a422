/*
 * Hosts SettingsFragment, which inflates root_preferences and gives each preference a
 * SettingsChangeListener with its own case number, and gives the restore-defaults entry an
 * ActionCallback. The last...Change fields hold timestamps that the listeners share, per group of
 * preferences. applySettings removes the keys of the seven-day table's look.
 */
package com.fenmevex.bolitacubana;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import java.util.concurrent.atomic.AtomicBoolean;

import app.zenbelix.callbacks.ActionCallback;
import app.zenbelix.callbacks.SettingsChangeListener;

/** The settings screen: display of the seven-day table, language, theme and notification topics. */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after a recreation the fragment manager restores the fragment
        // itself, and replacing it again would make a new copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }

    /** Each preference reports its change to a SettingsChangeListener, which stores it. */
    public static class SettingsFragment extends PreferenceFragmentCompat {
        /** SystemClock.elapsedRealtime of the last accepted change, per throttle group. */
        public long lastSettingsChange;
        public long lastFloridaChange;
        public long lastTopicChange;
        public long lastAlertChange;
        public long lastGeorgiaChange;
        public long lastNewYorkChange;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
            // Each case number here is distinct, and the listener branches on it; they are not in
            // key order.
            listen("text_color_preference", 22);
            listen("text_color2_preference", 0);
            listen("text_color3_preference", 1);
            listen("separatePreference", 2);
            listen("lastDrawPreference", 3);
            listen("invertPreference", 21);
            listen("languagePreference", 4);
            listen("darkModePreference", 20);
            listen("floridaChannel", 5);
            listen("georgiaChannel", 18);
            listen("newyorkChannel", 19);
            // These two keys come from string resources, so they must match the keys used in
            // root_preferences.
            listen(getString(R.string.pref_key_general_notifications), 6);
            listen(getString(R.string.pref_key_alert_notifications), 17);
            // The AtomicBoolean is created for each fragment and starts as false.
            findPreference("restoreDefaultsPreference")
                    .setOnPreferenceChangeListener(new ActionCallback(0, this, new AtomicBoolean()));
        }

        private void listen(String key, int caseId) {
            // findPreference returns null for a key missing from the XML, and this call would then
            // throw.
            findPreference(key).setOnPreferenceChangeListener(new SettingsChangeListener(this, caseId));
        }

        /** Puts the seven-day table back to its default look; true when that was written. */
        public boolean applySettings() {
            // commit() writes at once and returns whether the write succeeded; readers of the
            // removed keys then get their default values.
            return PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                    .remove("text_color_preference")
                    .remove("text_color2_preference")
                    .remove("text_color3_preference")
                    .remove("separatePreference")
                    .remove("lastDrawPreference")
                    .remove("invertPreference")
                    .commit();
        }
    }
}
