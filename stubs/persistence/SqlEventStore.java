// Stand-in for datatransport's SQLiteEventStore (the part CallbackDispatcher uses): its database, its clock and tryWithCursor.
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SqlEventStore {
    /** datatransport's Clock. */
    public interface Clock {
        long getTime();
    }

    // The tables the merged store code reads and writes.
    private static final String[] SCHEMA = {
        "CREATE TABLE IF NOT EXISTS transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL,"
            + " timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload BLOB NOT NULL, num_attempts INTEGER NOT NULL DEFAULT 0)",
        "CREATE TABLE IF NOT EXISTS event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)",
        "CREATE TABLE IF NOT EXISTS log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL,"
            + " events_dropped_count BIGINT NOT NULL, PRIMARY KEY (log_source, reason))",
        "CREATE TABLE IF NOT EXISTS global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)",
    };

    public final Clock clock;
    private final SQLiteDatabase database;

    public SqlEventStore(SQLiteDatabase database, Clock clock) {
        this.database = database;
        this.clock = clock;
        // The schema is made here on every construction, whereas datatransport's store leaves it
        // to its SchemaManager open helper.
        for (String sql : SCHEMA) {
            database.execSQL(sql);
        }
        database.execSQL("INSERT INTO global_log_event_state SELECT ? WHERE NOT EXISTS (SELECT 1 FROM global_log_event_state)",
            new Object[]{clock.getTime()});
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** Runs the function on the cursor and closes the cursor. */
    public static Object tryWithCursor(Cursor cursor, e2.f_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
