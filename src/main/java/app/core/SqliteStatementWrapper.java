/*
 * Exposes an Android SQLiteStatement as a SqlStatement, keeping a typed reference alongside the
 * one passed to the base wrapper.
 */
package app.core;

import android.database.sqlite.SQLiteStatement;

import db.SqlStatement;

public final class SqliteStatementWrapper extends SqliteProgramWrapper implements SqlStatement {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    /**
     * SQLiteStatement reports the number of rows the statement changed.
     */
    public final int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }
}
