// Stand-in for sqlite-framework's FrameworkSQLiteOpenHelper: the real one, made by sqlite-framework 2.1.0's factory.
package framework;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public final class PlatformOpenHelper implements SupportSQLiteOpenHelper {
    private final SupportSQLiteOpenHelper delegate;

    /**
     * sqlite-framework 2.1.0 has no allowDataLossOnRecovery option; its helper already hands a
     * corrupt file to Callback.onCorruption, which deletes it, so the flag is taken and not used.
     */
    public PlatformOpenHelper(Context context, String name, SupportSQLiteOpenHelper.Callback callback,
                              boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        delegate = new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context)
            .name(name).callback(callback).noBackupDirectory(useNoBackupDirectory).build());
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return delegate.getWritableDatabase();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return delegate.getReadableDatabase();
    }

    @Override
    public void close() {
        delegate.close();
    }
}
