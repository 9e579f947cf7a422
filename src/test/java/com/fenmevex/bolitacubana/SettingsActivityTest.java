/*
 * Checks the settings screen by calling each preference's change listener directly, then reading
 * the default preferences, the log, toasts and the recreated activity. Changes are rate-limited by
 * the clock. openSettings therefore advances the system clock a second before building the screen,
 * and tests step the clock to land inside or outside the 500 ms window. Display settings are
 * checked through their effect on a search table, built with SearchFragmentTest's helpers and its
 * local server.
 */
package com.fenmevex.bolitacubana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.fenmevex.bolitacubana.ui.search.SearchFragmentTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.LongSupplier;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * The SharedPreferences the preference screen writes, read back after each change.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * SettingsActivity puts its fragment in android.R.id.content, so that id finds it.
     */
    private static SettingsActivity.SettingsFragment settingsOf(SettingsActivity activity) {
        return (SettingsActivity.SettingsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** A settings screen opened at least 500 ms after the clock's start, so its first change counts. */
    private static SettingsActivity.SettingsFragment openSettings() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        return settingsOf(Robolectric.buildActivity(SettingsActivity.class).setup().get());
    }

    private static List<String> searchedTable() throws InterruptedException {
        // Runs one search with fixed arguments. Its rows are compared before and after each
        // setting.
        return SearchFragmentTest.search(SearchFragmentTest.openSearch(), 1, 2024, 2, 5);
    }

    @Test
    public void eachDisplaySettingIsStoredAndChangesTheSevenDayTable() throws Exception {
        MockWebServer server = SearchFragmentTest.startServer(SearchFragmentTest.GEORGIA, 200, new CopyOnWriteArrayList<>());
        List<String> before = searchedTable();
        // Six rows with default settings; any difference in content shows that the setting took
        // effect.
        assertEquals(6, before.size());
        Object[][] changes = {{"invertPreference", true}, {"lastDrawPreference", false}, {"separatePreference", true},
                {"text_color_preference", "red"}, {"text_color2_preference", "blue"}, {"text_color3_preference", "green"}};
        for (Object[] change : changes) {
            String key = (String) change[0];
            // callChangeListener returns what the listener returns. Here true means the value was
            // accepted and then written to the preferences.
            assertTrue(key, openSettings().findPreference(key).callChangeListener(change[1]));
            assertEquals(key, change[1], prefs.getAll().get(key));
            assertNotEquals(key, before, searchedTable());
            // Removed again so the next setting is measured against the default table.
            prefs.edit().remove(key).commit();
        }
        server.shutdown();
    }

    @Test
    public void aSecondChangeWithin500msIsIgnored() {
        SettingsActivity.SettingsFragment settings = openSettings();
        assertTrue(settings.findPreference("invertPreference").callChangeListener(true));
        // 400 ms after the accepted change, a second change is refused and nothing is written. 100
        // ms later, 500 ms in all, it is accepted.
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        assertFalse(settings.findPreference("separatePreference").callChangeListener(true));
        assertFalse(prefs.getBoolean("separatePreference", false));
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        assertTrue(settings.findPreference("separatePreference").callChangeListener(true));
    }

    @Test
    public void theLanguageChangeSwitchesTheTextsAndRecreates() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity before = controller.get();
        // For Spanish, the listener stores the value, shows a toast and recreates the screen. The
        // controller then holds a new activity whose strings are Spanish.
        assertTrue(settingsOf(before).findPreference("languagePreference").callChangeListener("es"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("es", prefs.getString("languagePreference", null));
        assertEquals("Idioma cambiado", ShadowToast.getTextOfLatestToast());
        assertNotSame(before, controller.get());
        assertEquals("Buscar", controller.get().getString(R.string.title_search));
    }

    @Test
    public void aNotificationSwitchAsksTheMessagingStandInAndLogsItsOutcome() {
        SettingsActivity.SettingsFragment settings = openSettings();
        String[] keys = {"floridaChannel", "georgiaChannel", "newyorkChannel",
                settings.getString(R.string.pref_key_general_notifications), settings.getString(R.string.pref_key_alert_notifications)};
        for (String key : keys) {
            assertTrue(key, settings.findPreference(key).callChangeListener(true));
        }
        shadowOf(Looper.getMainLooper()).idle();
        List<String> topics = new ArrayList<>();
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("FirebaseMessaging")) {
            // Takes the last word of each FirebaseMessaging log line, which is the topic asked
            // for.
            topics.add(log.msg.substring(log.msg.lastIndexOf(' ') + 1));
        }
        // The three channel keys map to capitalised topic names. The general and alert switches
        // use their own keys as topics.
        assertEquals(Arrays.asList("Florida", "Georgia", "NewYork", keys[3], keys[4]), topics);
        // Counts the failure lines the fragment logged; each of the five switches ended in one.
        LongSupplier failed = () -> ShadowLog.getLogsForTag("SettingsFragment").stream()
                .filter(log -> log.msg.equals(settings.getString(R.string.msg_subscribed_failed))).count();
        assertEquals(keys.length, failed.getAsLong());

        // Settings left before the general and topic tasks end: their outcome is not logged.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ActivityController<SettingsActivity> left = Robolectric.buildActivity(SettingsActivity.class).setup();
        assertTrue(settingsOf(left.get()).findPreference(keys[3]).callChangeListener(false));
        assertTrue(settingsOf(left.get()).findPreference(keys[4]).callChangeListener(false));
        // The screen is destroyed before the main looper runs the pending outcomes, so they are
        // dropped and the count stays at five.
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(keys.length, failed.getAsLong());
    }

    @Test
    public void restoringTheDefaultTableClearsTheDisplaySettingsAndRecreates() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity before = controller.get();
        prefs.edit().putBoolean("invertPreference", true).putString("text_color_preference", "red").commit();

        // The restore preference returns false, so its own value is not stored. It still clears
        // the display settings, shows the sheet_set toast and recreates the screen.
        assertFalse(settingsOf(before).findPreference("restoreDefaultsPreference").callChangeListener(true));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(prefs.getBoolean("invertPreference", false));
        assertEquals("default", prefs.getString("text_color_preference", "default"));
        assertEquals(before.getString(R.string.sheet_set), ShadowToast.getTextOfLatestToast());
        assertNotSame(before, controller.get());
    }
}
