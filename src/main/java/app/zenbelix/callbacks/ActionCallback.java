/*
 * Routes several unrelated callback interfaces through one final class. The constructor fixes
 * kind, owner and argument, and each callback casts owner and argument to the types its branch
 * expects, so a caller must pair a kind with matching objects or the cast throws
 * ClassCastException. The preference listener debounces settings edits against the fragment's
 * lastSettingsChange timestamp, runs applySettings, and reports the outcome with a toast. apply()
 * works on an open SQLiteDatabase: kind 7 counts and purges events at the retry limit, and any
 * other kind loads pending events and attaches their event_metadata rows. then() forwards Task
 * continuations to static helpers, and c() either deletes events or passes per-transport counts
 * with the INVALID_PAYLOD reason.
 */
package app.zenbelix.callbacks;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import androidx.preference.Preference;

import com.fenmevex.bolitacubana.R;
import com.fenmevex.bolitacubana.SettingsActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One type serves several callback interfaces. kind selects the branch in apply(), then() and c(),
 * while onPreferenceChange() and displayMessage() ignore it.
 */
public final class ActionCallback implements Preference.OnPreferenceChangeListener, FirebaseInAppMessagingDisplay, Continuation, f2.a_2, e2.f_2 {
    // kind selects the callback; owner and argument are interpreted according to it
    public final Object owner, argument;
    public final int kind;
    /**
     * Stores the three values without checks; no cast happens until a callback runs, so a wrong
     * pairing only shows up at that point.
     */
    public ActionCallback(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // changes arriving less than 500 ms after the previous one are ignored
        boolean edited = false;
        // The AtomicBoolean is shared through argument and is set only when applySettings returns;
        // if it throws, the flag keeps whatever value it held before.
        AtomicBoolean success = (AtomicBoolean)argument;
        SettingsActivity.SettingsFragment fragment = (SettingsActivity.SettingsFragment)owner;
        // lastSettingsChange is the same field most SettingsChangeListener cases read, so an edit
        // here also blocks those for 500 ms. Example: a previous change at 10000 ms and now 10300
        // ms gives 300 < 500, so nothing runs and false is returned.
        if(SystemClock.elapsedRealtime() - fragment.lastSettingsChange >= 500) {
            fragment.lastSettingsChange = SystemClock.elapsedRealtime();
            try {
                success.set(fragment.applySettings());
            } catch (IllegalStateException | IllegalArgumentException e) {
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.sendUnsentReports();
                crashlytics.recordException(e);
                if(e.getMessage() != null)
                    Log.e("SettingsFragment", e.getMessage());
            }
            // With no attached activity, applySettings has still run but no toast is shown and no
            // recreate happens.
            if(fragment.getActivity() != null) {
                if(success.get()) {
                    Toast.makeText(fragment.getActivity(), R.string.sheet_set, Toast.LENGTH_SHORT).show();
                    // recreate() rebuilds the activity, so its views are created again after the
                    // applied settings.
                    fragment.getActivity().recreate();
                }
                else
                    Toast.makeText(fragment.getActivity(), R.string.sheet_set_error, Toast.LENGTH_SHORT).show();
            }
        }
        // edited is never assigned, so false is always returned and the Preference framework does
        // not store newValue itself.
        return edited;
    }

    @Override
    public void displayMessage(InAppMessage inAppMessage, FirebaseInAppMessagingDisplayCallbacks firebaseInAppMessagingDisplayCallbacks) {
        // owner is cast to the display implementation and argument to an Activity, and both are
        // passed with the message and callbacks to the static method a.
        com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay.a((com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay) owner, (Activity) argument, inAppMessage, firebaseInAppMessagingDisplayCallbacks);
    }

    @Override
    public Object apply(Object arg) {
        // Only 7 is tested, so every other kind value takes the loading branch.
        switch (kind) {
            // drop events that reached the retry limit
            case 7: {
                SQLiteDatabase database = (SQLiteDatabase)arg;
                e2.h_2 store = (e2.h_2)owner;
                // argument holds SQL text supplied by the creator; it runs before the count below.
                database.compileStatement((String)argument).execute();
                // Groups by transport_name so each transport is reported once with its total.
                // Example: two rows for one transport with 16 and 20 attempts give one row with
                // count 2, which goes to store.h with MAX_RETRIES_REACHED.
                Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String transportName = cursor.getString(1);
                        store.h(count, a2.c_2.MAX_RETRIES_REACHED, transportName);
                    }
                } finally {
                    cursor.close();
                }
                // The delete runs after the count so the reported rows are the ones removed; in
                // the reverse order the count would find no rows at 16 or more attempts.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
            }
            // load pending events together with their metadata
            default: {
                SQLiteDatabase database = (SQLiteDatabase)arg;
                e2.h_2 store = (e2.h_2)owner;
                e2.a_2 config = store.o;
                // The first query uses the context's own priority value. Then each other value of
                // U1.d_2, in enum order, fills only the room that is left. Example: b = 10 and 7
                // events found leaves 3 for the next value; when the room reaches 0 the loop
                // stops.
                int limit = config.b;
                X1.k_2 transportContext = (X1.k_2)argument;
                ArrayList events = store.f(database, transportContext, limit);
                for (U1.d_2 priority : U1.d_2.values()) {
                    if (priority != transportContext.c) {
                        // config.b is read again here; it is the same value as limit.
                        int remaining = config.b - events.size();
                        if (remaining <= 0) {
                            break;
                        }
                        events.addAll(store.f(database, transportContext.b(priority), remaining));
                    }
                }
                HashMap<Long, Set<e2.g_2>> metadata = new HashMap<>();
                // Builds the selection from each event id, comma separated. Example: ids 4 and 9
                // give event_id IN (4,9).
                StringBuilder selection = new StringBuilder("event_id IN (");
                for (int index = 0; index < events.size(); index++) {
                    selection.append(((e2.b_2)events.get(index)).a);
                    if (index < events.size() - 1) {
                        selection.append(',');
                    }
                }
                selection.append(')');
                Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"},
                        selection.toString(), null, null, null, null);
                try {
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        // A set is created the first time an id is seen, and each row's name and
                        // value are then added to it.
                        Set<e2.g_2> entries = metadata.get(eventId);
                        if (entries == null) {
                            entries = new HashSet<>();
                            metadata.put(eventId, entries);
                        }
                        entries.add(new e2.g_2(cursor.getString(1), cursor.getString(2)));
                    }
                } finally {
                    cursor.close();
                }
                // Events with no metadata stay as they are. The others are replaced in place
                // through ListIterator.set, which keeps the list order.
                ListIterator iterator = events.listIterator();
                while (iterator.hasNext()) {
                    e2.b_2 event = (e2.b_2)iterator.next();
                    if (!metadata.containsKey(event.a)) {
                        continue;
                    }
                    // The value from event.c.c() receives every name and value pair through a, and
                    // the result of f() goes into a new e2.b_2 with the same id and b.
                    X1.i_2 builder = event.c.c();
                    long eventId = event.a;
                    for (e2.g_2 entry : metadata.get(eventId)) {
                        builder.a(entry.a, entry.b);
                    }
                    X1.j updated = builder.f();
                    iterator.set(new e2.b_2(eventId, event.b, updated));
                }
                return events;
            }
        }
    }

    @Override
    public Object then(Task task) {
        // Kind 2 expects a Date argument, kind 3 a HashMap, and every other kind a Task. owner is
        // cast to the matching class, and the static helper's result becomes the continuation's
        // result.
        switch (kind) {
            case 2:
                return ConfigFetchHandler.c((ConfigFetchHandler)owner, (Date)argument, task);
            case 3:
                return ConfigFetchHandler.d((ConfigFetchHandler)owner, (HashMap)argument, task);
            default:
                return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient)owner, (Task)argument, task);
        }
    }

    @Override
    public Object c() {
        // Only kind 5 deletes; every other kind records counts.
        switch (kind) {
            // delete the given events
            case 5: {
                e2.h_2 store = ((d2.i_2)owner).c;
                Iterable events = (Iterable)argument;
                // Checking for a first element keeps an empty list from building a DELETE; an
                // empty Iterable returns null without touching the database.
                if (events.iterator().hasNext()) {
                    String query = "DELETE FROM events WHERE _id in " + e2.h_2.p(events);
                    store.a().compileStatement(query).execute();
                }
                return null;
            }
            // record events dropped for an invalid payload
            default: {
                d2.i_2 uploader = (d2.i_2)owner;
                for (Map.Entry entry : (Set<Map.Entry>)((HashMap)argument).entrySet()) {
                    // Each map value must be an Integer; it is widened to long and passed with the
                    // map key as the transport name.
                    long count = ((Integer)entry.getValue()).intValue();
                    a2.c_2 reason = a2.c_2.INVALID_PAYLOD;
                    String transportName = (String)entry.getKey();
                    uploader.i.h(count, reason, transportName);
                }
                return null;
            }
        }
    }
}
