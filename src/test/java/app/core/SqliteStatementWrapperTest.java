/*
 * Checks that SqliteStatementWrapper reports how many rows compiled UPDATE and DELETE statements
 * change in an in-memory database.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SqliteStatementWrapperTest {
    @Test
    public void countsRowsChangedByUpdateAndDelete() {
        // A null path makes SQLiteDatabase.create open an in-memory database.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE events (num_attempts INTEGER)");
        db.execSQL("INSERT INTO events VALUES (0), (16), (20)");

        // Rows 16 and 20 match >= 16, so 2 are deleted; that leaves only the 0 row, so the UPDATE
        // with no WHERE changes 1.
        assertEquals(2, new SqliteStatementWrapper(db.compileStatement("DELETE FROM events WHERE num_attempts >= 16")).executeUpdateDelete());
        assertEquals(1, new SqliteStatementWrapper(db.compileStatement("UPDATE events SET num_attempts = num_attempts + 1")).executeUpdateDelete());
        db.close();
    }
}
