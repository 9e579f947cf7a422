// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper under the name CallbackDispatcher uses.
package sqlite;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface OpenHelper extends SupportSQLiteOpenHelper {
}
