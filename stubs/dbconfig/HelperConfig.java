// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration: database name and callback.
package dbconfig;

import dbcallback.OpenCallback;

public final class HelperConfig {
    public final String name;
    public final OpenCallback callback;

    public HelperConfig(String name, OpenCallback callback) {
        this.name = name;
        this.callback = callback;
    }
}
