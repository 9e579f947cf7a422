// Stand-in for the cursor step of datatransport's SQLiteEventStore.loadClientMetrics: dropped-event rows to ClientMetrics.
package callbacks;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import holder.ContentValuesHolder;
import metrics.EventDropped;
import persistence.SqlEventStore;

public final class TransitionCallback implements e2.f_2 {
    public final SqlEventStore store;
    public final HashMap<Object, Object> bySource;
    public final ContentValuesHolder data;
    public final int kind;

    public TransitionCallback(SqlEventStore store, HashMap<Object, Object> bySource, ContentValuesHolder data, int kind) {
        this.store = store;
        this.bySource = bySource;
        this.data = data;
        this.kind = kind;
    }

    /** Groups the (log_source, reason, events_dropped_count) rows by source, over the window since the last upload. */
    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object arg) {
        Cursor cursor = (Cursor) arg;
        while (cursor.moveToNext()) {
            List<Object> drops = (List<Object>) bySource.get(cursor.getString(0));
            if (drops == null) {
                drops = new ArrayList<>();
                bySource.put(cursor.getString(0), drops);
            }
            // Each drop stays a raw {reason, count} pair, where datatransport builds a
            // LogEventDropped with the reason number mapped to its enum.
            drops.add(new long[]{cursor.getInt(1), cursor.getLong(2)});
        }
        data.entries.addAll(bySource.entrySet());
        Cursor start = store.getDatabase().rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", null);
        try {
            data.window = new long[]{start.moveToNext() ? start.getLong(0) : 0L, store.clock.getTime()};
        } finally {
            start.close();
        }
        return new EventDropped(data.window, data.entries, data.totals, data.namespace);
    }
}
