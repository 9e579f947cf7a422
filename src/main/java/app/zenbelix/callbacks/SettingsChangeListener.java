/*
 * Handles changes made on the settings screen. Most cases first debounce on a timestamp kept in
 * the fragment. They then commit newValue to the default SharedPreferences under a fixed key,
 * subscribe or unsubscribe a Firebase Messaging topic, set the night mode, or switch the locale
 * and recreate the activity. The returned boolean tells the Preference framework whether to accept
 * the change, so a debounced or failed edit leaves the shown value as it was. Topic requests
 * attach a fresh instance with a completion id, and its onComplete logs a success or failure
 * message. lastSettingsChange is shared by the text, layout, locale, dark mode, invert and default
 * cases, while each topic case has its own timestamp field.
 */
package app.zenbelix.callbacks;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import androidx.preference.Preference;

import com.fenmevex.bolitacubana.R;
import com.fenmevex.bolitacubana.SettingsActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.appcompat.app.AppCompatDelegate;
import java.util.Objects;

import java.io.Serializable;
import java.util.Locale;

import androidx.preference.PreferenceManager;

/**
 * One instance per caseId. Cases 0 to 6 and 17 to 21 handle a preference change through onPreferenceChange(). Cases
 * 7 to 16 only log the result of a topic subscribe or unsubscribe task through onComplete. Each
 * subscription request creates a new instance carrying the matching completion id.
 */
public final class SettingsChangeListener implements Preference.OnPreferenceChangeListener, OnCompleteListener {

    /**
     * Both callbacks share this id. If onPreferenceChange() gets a completion id, it runs its default branch, and
     * if onComplete gets a change id, it runs its default branch.
     */
    public final int caseId;
    /**
     * Holds the debounce timestamps and supplies the activity, resources and strings; every branch
     * reads it, so it must not be null.
     */
    public final SettingsActivity.SettingsFragment fragment;
    /**
     * caseId is stored without a range check; an unknown id falls to the default branch of each
     * method.
     */
    public SettingsChangeListener(SettingsActivity.SettingsFragment frag, int id) {
        this.caseId = id;
        this.fragment = frag;
    }
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // changes arriving less than 500 ms after the previous one are ignored
        boolean alturalEdit = false;
        // Each flag starts false and is returned by its branch, so a branch that skips its work
        // rejects the change. alturalEdit serves cases 1, 2 and 3.
        boolean textColorEdited = false;
        boolean floridaChannelEdited = false;
        boolean georgiaChannelEdited = false;
        boolean newYorkChannelEdited = false;
        boolean alertsEdited = false;
        boolean buttonColorEdited = false;
        boolean localeEdit = false;
        boolean invertEdit = false;

        // caseId is fixed at construction, so an instance only ever runs one branch.
        switch (caseId){
            case 0:
                    // Example: a last change at 2000 ms and now 2400 ms gives 400 < 500, so
                    // nothing is written and false is returned; at 2600 ms the write goes ahead
                    // and the timestamp becomes 2600.
                    if(SystemClock.elapsedRealtime() - fragment.lastSettingsChange >= 500) {
                        fragment.lastSettingsChange = SystemClock.elapsedRealtime();
                        Log.d("Settings", "New Preference: " + newValue);
                        // Both getActivity() and its application context are checked; if either is
                        // null the flag stays false and the change is rejected.
                        if(fragment.getActivity() != null && fragment.getActivity().getApplicationContext() != null)
                            textColorEdited = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity().getApplicationContext()).edit().putString("text_color2_preference", (String) newValue).commit();
                    }
                // commit() writes synchronously and returns whether it succeeded; true also lets
                // the framework accept newValue for the preference's own key.
                return textColorEdited;

            case 1:
                if(SystemClock.elapsedRealtime() - fragment.lastSettingsChange >= 500) {
                    fragment.lastSettingsChange = SystemClock.elapsedRealtime();
                    Log.d("Settings", "New Preference: " + newValue);
                    if(fragment.getActivity() != null && fragment.getActivity().getApplicationContext() != null)
                        alturalEdit = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity().getApplicationContext()).edit().putString("text_color3_preference", (String) newValue).commit();
                }
                // Here alturalEdit carries the result of committing text_color3_preference.
                return alturalEdit;

            case 2:
                if(SystemClock.elapsedRealtime() - fragment.lastSettingsChange >= 500) {
                    fragment.lastSettingsChange = SystemClock.elapsedRealtime();
                    Log.d("Settings", "New Preference: " + newValue);
                    // newValue is cast to Boolean, so this case must be attached to a preference
                    // that delivers a Boolean; a String value would throw ClassCastException.
                    if(fragment.getActivity() != null && fragment.getActivity().getApplicationContext() != null)
                        alturalEdit = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity().getApplicationContext()).edit().putBoolean("separatePreference", (Boolean) newValue).commit();
                }
                return alturalEdit;

            case 3:
                if(SystemClock.elapsedRealtime() - fragment.lastSettingsChange >= 500) {
                    fragment.lastSettingsChange = SystemClock.elapsedRealtime();
                    Log.d("Settings", "New Preference: " + newValue);
                    // lastDrawPreference is written the same way as separatePreference in case 2,
                    // with the same Boolean cast.
                    if(fragment.getActivity() != null && fragment.getActivity().getApplicationContext() != null)
                        alturalEdit = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity().getApplicationContext()).edit().putBoolean("lastDrawPreference", (Boolean) newValue).commit();
                }
                return alturalEdit;

            case 4: // locale change
                if(SystemClock.elapsedRealtime() - fragment.lastSettingsChange >= 500) {
                    fragment.lastSettingsChange = SystemClock.elapsedRealtime();
                    Log.d("Settings", "New Preference: " + newValue);
                    if(fragment.getActivity() != null && fragment.getActivity().getApplicationContext() != null) {
                        // The language is saved first. Its commit result becomes the return value,
                        // while the locale steps below run whatever that result is.
                        localeEdit = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity().getApplicationContext()).edit().
                                putString("languagePreference", (String) newValue).commit();
                        // newValue is used as a language code: for example "es" gives a Spanish
                        // Locale. Locale.setDefault changes the default for the whole process, not
                        // just this screen.
                        Locale locale = new Locale((String)newValue);
                        Locale.setDefault(locale);
                        Configuration config = fragment.getResources().getConfiguration();
                        // API 24 and newer use setLocale; older releases assign the public locale
                        // field directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            config.setLocale(locale);
                        } else {
                            config.locale = locale;
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
                            fragment.getActivity().getApplicationContext().createConfigurationContext(config);

                        // updateConfiguration writes the locale into the fragment's Resources, and
                        // recreate() then rebuilds the activity so its views load strings for that
                        // locale.
                        fragment.getResources().updateConfiguration(config, fragment.getResources().getDisplayMetrics());
                        Toast.makeText(fragment.getActivity(), R.string.language_change_toast, Toast.LENGTH_SHORT).show();
                        fragment.getActivity().recreate();
                    }
                }
                return localeEdit;
            case 5: //florida channel
                // Florida uses its own lastFloridaChange field, so a change here does not block
                // text or locale edits, and the reverse also holds.
                if(SystemClock.elapsedRealtime() - fragment.lastFloridaChange >= 500) {
                    fragment.lastFloridaChange = SystemClock.elapsedRealtime();

                    FirebaseMessaging fcm = FirebaseMessaging.getInstance();
                    // The request is sent only when preference.getKey() equals "floridaChannel".
                    // Otherwise nothing is sent, but the change is still accepted.
                    if(Objects.equals(preference.getKey(), "floridaChannel")) {
                        // Boolean equality decides the branch: Boolean.FALSE unsubscribes and any
                        // other value, non-Booleans included, subscribes. newValue must not be
                        // null.
                        if (newValue.equals(false)) {
                            // Completion id 9 marks this unsubscribe and id 10 the subscribe
                            // below; onComplete handles both ids the same way.
                            fcm.unsubscribeFromTopic("Florida").addOnCompleteListener(new SettingsChangeListener(fragment, 9));
                        } else {
                            fcm.subscribeToTopic("Florida").addOnCompleteListener(new SettingsChangeListener(fragment, 10));
                        }
                    }
                    // Set once past the debounce, whether or not a request was sent and before any
                    // request finishes, so the framework accepts the new state even if the topic
                    // call later fails.
                    floridaChannelEdited = true;
                    Log.d("SettingsFragment", "Config Changed: " + preference.getKey());
                }
                return floridaChannelEdited;
            case 6: //general notifications
                // lastTopicChange is separate from the other timestamps, so general notification
                // toggles debounce only against each other.
                if(SystemClock.elapsedRealtime() - fragment.lastTopicChange >= 500) {
                    fragment.lastTopicChange = SystemClock.elapsedRealtime();

                    FirebaseMessaging fcm = FirebaseMessaging.getInstance();
                    // The key compared and the topic name both come from
                    // pref_key_general_notifications, so editing that string resource also changes
                    // the topic used.
                    if(Objects.equals(preference.getKey(), fragment.getString(R.string.pref_key_general_notifications))) {
                        if (newValue.equals(false)) {
                            // With no attached activity the request is skipped, but the change is
                            // still accepted below.
                            if(fragment.getActivity() != null)
                                fcm.unsubscribeFromTopic(fragment.getString(R.string.pref_key_general_notifications)).addOnCompleteListener(new SettingsChangeListener(fragment, 7));
                        } else {
                            if(fragment.getActivity() != null)
                                fcm.subscribeToTopic(fragment.getString(R.string.pref_key_general_notifications)).addOnCompleteListener(new SettingsChangeListener(fragment, 8));
                        }
                    }
                    alertsEdited = true;
                    Log.d("SettingsFragment", "Config Changed: " + preference.getKey());
                }
                return alertsEdited;
            case 17: //notification topic
                // lastAlertChange is used by this case alone.
                if(SystemClock.elapsedRealtime() - fragment.lastAlertChange >= 500) {
                    fragment.lastAlertChange = SystemClock.elapsedRealtime();

                    FirebaseMessaging fcm = FirebaseMessaging.getInstance();
                    // This follows the same pattern as case 6. R.string.pref_key_alert_notifications
                    // serves both for the match and as the topic, with completion ids 13 and 14.
                    if(Objects.equals(preference.getKey(), fragment.getString(R.string.pref_key_alert_notifications))) {
                        if (newValue.equals(false)) {
                            if(fragment.getActivity() != null)
                                fcm.unsubscribeFromTopic(fragment.getString(R.string.pref_key_alert_notifications)).addOnCompleteListener(new SettingsChangeListener(fragment, 13));
                        } else {
                            if(fragment.getActivity() != null)
                                fcm.subscribeToTopic(fragment.getString(R.string.pref_key_alert_notifications)).addOnCompleteListener(new SettingsChangeListener(fragment, 14));
                        }
                    }
                    alertsEdited = true;
                    Log.d("SettingsFragment", "Config Changed: " + preference.getKey());
                }
                return alertsEdited;
            case 18: //georgia
                // Georgia keeps its own lastGeorgiaChange timestamp.
                if(SystemClock.elapsedRealtime() - fragment.lastGeorgiaChange >= 500) {
                    fragment.lastGeorgiaChange = SystemClock.elapsedRealtime();

                    FirebaseMessaging fcm = FirebaseMessaging.getInstance();
                    // The key checked is georgiaChannel while the topic is Georgia; completion ids
                    // 11 and 12 mark unsubscribe and subscribe.
                    if(Objects.equals(preference.getKey(), "georgiaChannel")) {
                        if (newValue.equals(false)) {
                            fcm.unsubscribeFromTopic("Georgia").addOnCompleteListener(new SettingsChangeListener(fragment, 11));
                        } else {
                            fcm.subscribeToTopic("Georgia").addOnCompleteListener(new SettingsChangeListener(fragment, 12));
                        }
                    }
                    georgiaChannelEdited = true;
                    Log.d("SettingsFragment", "Config Changed: " + preference.getKey());
                }
                return georgiaChannelEdited;
            case 19: //newyork
                // New York keeps its own lastNewYorkChange timestamp.
                if(SystemClock.elapsedRealtime() - fragment.lastNewYorkChange >= 500) {
                    fragment.lastNewYorkChange = SystemClock.elapsedRealtime();

                    FirebaseMessaging fcm = FirebaseMessaging.getInstance();
                    // The key checked is newyorkChannel while the topic is NewYork; completion ids
                    // 15 and 16 mark unsubscribe and subscribe.
                    if(Objects.equals(preference.getKey(), "newyorkChannel")) {
                        if (newValue.equals(false)) {
                            fcm.unsubscribeFromTopic("NewYork").addOnCompleteListener(new SettingsChangeListener(fragment, 15));
                        } else {
                            fcm.subscribeToTopic("NewYork").addOnCompleteListener(new SettingsChangeListener(fragment, 16));
                        }
                    }
                    newYorkChannelEdited = true;
                    Log.d("SettingsFragment", "Config Changed: " + preference.getKey());
                }
                return newYorkChannelEdited;
            case 20: //dark mode
                // The activity check is part of the debounce test here, so with no activity the
                // timestamp is not updated and false is returned.
                if(fragment.getActivity() != null && SystemClock.elapsedRealtime() - fragment.lastSettingsChange >= 500) {
                    fragment.lastSettingsChange = SystemClock.elapsedRealtime();
                    // Only the exact strings light, dark and system are recognised; any other
                    // value leaves the mode as it was and returns false.
                    if(Objects.equals(newValue, "light")) {
                        // From API 31 the mode is set with UiModeManager.setApplicationNightMode. Older
                        // releases call AppCompatDelegate.setDefaultNightMode.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // requireActivity() cannot throw here because getActivity() was
                            // checked above.
                            UiModeManager um = (UiModeManager) fragment.requireActivity().getSystemService(Context.UI_MODE_SERVICE);
                            um.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO);
                        } else {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        }
                        buttonColorEdited = true;
                    }else if(Objects.equals(newValue, "dark")) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            UiModeManager um = (UiModeManager) fragment.requireActivity().getSystemService(Context.UI_MODE_SERVICE);
                            um.setApplicationNightMode(UiModeManager.MODE_NIGHT_YES);
                        } else {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        }
                        buttonColorEdited = true;
                    }else if(Objects.equals(newValue, "system")) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            UiModeManager um = (UiModeManager) fragment.requireActivity().getSystemService(Context.UI_MODE_SERVICE);
                            um.setApplicationNightMode(UiModeManager.MODE_NIGHT_AUTO);
                        } else {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                        }
                        buttonColorEdited = true;
                    }
                }
                return buttonColorEdited;
            case 21: //invert table
                // Same debounce and commit pattern as cases 2 and 3, using the shared
                // lastSettingsChange.
                if(SystemClock.elapsedRealtime() - fragment.lastSettingsChange >= 500) {
                    fragment.lastSettingsChange = SystemClock.elapsedRealtime();
                    Log.d("Settings", "New Preference: " + newValue);
                    // invertPreference gets a Boolean cast, so the preference must deliver a
                    // Boolean.
                    if(fragment.getActivity() != null && fragment.getActivity().getApplicationContext() != null)
                        invertEdit = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity().getApplicationContext()).edit().
                                putBoolean("invertPreference", (Boolean) newValue).commit();
                }
                return invertEdit;
            default: //set text color
                // Besides its own id, every id not listed above lands here and writes
                // text_color_preference with a String cast.
                if(SystemClock.elapsedRealtime() - fragment.lastSettingsChange >= 500) {
                    fragment.lastSettingsChange = SystemClock.elapsedRealtime();
                    Log.d("Settings", "New Preference: " + newValue);
                    if(fragment.getActivity() != null && fragment.getActivity().getApplicationContext() != null)
                        textColorEdited = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity().getApplicationContext()).edit().
                                putString("text_color_preference", (String) newValue).commit();
                }
                return textColorEdited;

        }
    }

    @Override
    public void onComplete(Task task) {
        // Every branch does the same work: when attached, it picks msg_subscribed or
        // msg_subscribed_failed by task.isSuccessful() and logs it. The task's result and
        // exception are not read.
        switch (caseId){
            case 7: //general notifications listener
            // Fragment.getString needs an attached fragment, so a task that finishes after detach
            // logs nothing.
            if(fragment.getActivity() != null) {
                String msg = fragment.getString(R.string.msg_subscribed);
                // A cancelled task also counts as unsuccessful, so it logs the failure message.
                if (!task.isSuccessful()) {
                    msg = fragment.getString(R.string.msg_subscribed_failed);
                }
                Log.d("SettingsFragment", msg);
            }
                break;

            // Id 7 comes from the unsubscribe in case 6 and id 8 from the subscribe; both log
            // msg_subscribed on success.
            case 8: //general notifications listener
            if(fragment.getActivity() != null) {
                String msg = fragment.getString(R.string.msg_subscribed);
                if (!task.isSuccessful()) {
                    msg = fragment.getString(R.string.msg_subscribed_failed);
                }
                Log.d("SettingsFragment", msg);
            }
                break;

            // Ids 9 and 10 come from the Florida requests in case 5.
            case 9: //florida listener
                if(fragment.getActivity() != null) {
                    String msg = fragment.getString(R.string.msg_subscribed);
                    if (!task.isSuccessful()) {
                        msg = fragment.getString(R.string.msg_subscribed_failed);
                    }
                    Log.d("SettingsFragment", msg);
                }
                break;

            case 10: //florida listener
                if(fragment.getActivity() != null) {
                    String msg = fragment.getString(R.string.msg_subscribed);
                    if (!task.isSuccessful()) {
                        msg = fragment.getString(R.string.msg_subscribed_failed);
                    }
                    Log.d("SettingsFragment", msg);
                }
                break;

            // Ids 11 and 12 come from the Georgia requests in case 18.
            case 11: //georgia listener
                if(fragment.getActivity() != null) {
                    String msg = fragment.getString(R.string.msg_subscribed);
                    if (!task.isSuccessful()) {
                        msg = fragment.getString(R.string.msg_subscribed_failed);
                    }
                    Log.d("SettingsFragment", msg);
                }
                break;

            case 12: //georgia listener
                if(fragment.getActivity() != null) {
                    String msg = fragment.getString(R.string.msg_subscribed);
                    if (!task.isSuccessful()) {
                        msg = fragment.getString(R.string.msg_subscribed_failed);
                    }
                    Log.d("SettingsFragment", msg);
                }
                break;

            // Ids 13 and 14 come from the alert topic requests in case 17.
            case 13: //notification topic listener
            if(fragment.getActivity() != null) {
                String msg = fragment.getString(R.string.msg_subscribed);
                if (!task.isSuccessful()) {
                    msg = fragment.getString(R.string.msg_subscribed_failed);
                }
                Log.d("SettingsFragment", msg);
            }
                break;

            case 14: //notification topic listener
            if(fragment.getActivity() != null) {
                String msg = fragment.getString(R.string.msg_subscribed);
                if (!task.isSuccessful()) {
                    msg = fragment.getString(R.string.msg_subscribed_failed);
                }
                Log.d("SettingsFragment", msg);
            }
                break;

            // Id 15 comes from the New York unsubscribe in case 19.
            case 15: //newyork listener
                if(fragment.getActivity() != null) {
                    String msg = fragment.getString(R.string.msg_subscribed);
                    if (!task.isSuccessful()) {
                        msg = fragment.getString(R.string.msg_subscribed_failed);
                    }
                    Log.d("SettingsFragment", msg);
                }
                break;

            // Id 16, the New York subscribe, ends here.
            default: //newyork listener
                if(fragment.getActivity() != null) {
                    String msg = fragment.getString(R.string.msg_subscribed);
                    if (!task.isSuccessful()) {
                        msg = fragment.getString(R.string.msg_subscribed_failed);
                    }
                    Log.d("SettingsFragment", msg);
                }
                break;
        }
    }
}
