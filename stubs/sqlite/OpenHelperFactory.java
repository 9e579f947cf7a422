// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory (create is createOpenHelper).
package sqlite;

import dbconfig.HelperConfig;

public interface OpenHelperFactory {
    OpenHelper createOpenHelper(HelperConfig config);
}
