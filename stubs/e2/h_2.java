// Stand-in for datatransport's SQLiteEventStore (the part ActionCallback uses): config (o), getDb (a), loadEvents (f), recordLogEventDropped (h), toIdList (p).
package e2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import persistence.SqlEventStore;

public class h_2 extends SqlEventStore {
    public final a_2 o;

    public h_2(SQLiteDatabase database, Clock clock, a_2 config) {
        super(database, clock);
        this.o = config;
    }

    public SQLiteDatabase a() {
        return getDatabase();
    }

    /** Up to limit events of the transport context, oldest first. */
    public ArrayList<b_2> f(SQLiteDatabase database, X1.k_2 transportContext, int limit) {
        ArrayList<b_2> events = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT events._id, transport_name, timestamp_ms, uptime_ms, payload FROM events"
                + " JOIN transport_contexts ON context_id = transport_contexts._id"
                + " WHERE backend_name = ? AND priority = ? ORDER BY events._id LIMIT ?",
            new String[]{transportContext.a, String.valueOf(transportContext.c.ordinal()), String.valueOf(limit)});
        try {
            while (cursor.moveToNext()) {
                // Every event gets an empty metadata map; the library also reads each event's
                // metadata rows and its payload encoding, inline flag and split payload chunks.
                X1.j event = new X1.j(cursor.getString(1), cursor.getLong(2), cursor.getLong(3), cursor.getBlob(4),
                    Collections.<String, String>emptyMap());
                events.add(new b_2(cursor.getLong(0), transportContext, event));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /** Adds count to the dropped events of logSource for reason. */
    public void h(long count, a2.c_2 reason, String logSource) {
        SQLiteDatabase database = a();
        // The insert and the update are not wrapped in one transaction, unlike the library's
        // recordLogEventDropped.
        database.execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", new Object[]{logSource, reason.a});
        database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
            new Object[]{count, logSource, reason.a});
    }

    /** "(id1,id2,...)" of the given persisted events. */
    public static String p(Iterable events) {
        StringBuilder ids = new StringBuilder("(");
        Iterator iterator = events.iterator();
        while (iterator.hasNext()) {
            ids.append(((b_2) iterator.next()).a);
            if (iterator.hasNext()) {
                ids.append(',');
            }
        }
        return ids.append(')').toString();
    }
}
