/*
 * Opens a database through CallbackDispatcher.create with a configuration whose callback creates
 * the table work. It then writes and counts one row, checks that the file lands in the no-backup
 * directory, and checks that an empty name is rejected.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherOpenHelperTest {
    /**
     * Version 1 with onCreate making the table; onUpgrade is empty because only version 1 is ever
     * opened here.
     */
    private final SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE work (id TEXT)");
        }

        @Override
        public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        }
    };

    @Test
    public void opensNamedDatabaseInNoBackupDirectoryAndRejectsEmptyName() {
        Context context = RuntimeEnvironment.getApplication();
        CallbackDispatcher dispatcher = new CallbackDispatcher(context, 0);

        SupportSQLiteOpenHelper helper = dispatcher.create(configuration(context, "work.db"));
        // Opening for writing creates the file and runs onCreate, so the table exists before the
        // insert.
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("INSERT INTO work VALUES ('a')");
        try (Cursor cursor = db.query("SELECT COUNT(*) FROM work")) {
            cursor.moveToFirst();
            assertEquals(1, cursor.getInt(0));
        }
        helper.close();
        // Checked after close: the file must remain under getNoBackupFilesDir.
        assertTrue(new File(context.getNoBackupFilesDir(), "work.db").exists());

        // An empty name makes create throw IllegalArgumentException instead of returning a helper.
        assertThrows(IllegalArgumentException.class, () -> dispatcher.create(configuration(context, "")));
    }

    private SupportSQLiteOpenHelper.Configuration configuration(Context context, String name) {
        return SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback).build();
    }
}
