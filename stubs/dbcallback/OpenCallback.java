// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Callback under the name CallbackDispatcher uses.
package dbcallback;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class OpenCallback extends SupportSQLiteOpenHelper.Callback {
    protected OpenCallback(int version) {
        super(version);
    }
}
