// Stand-in for sqlite-framework's FrameworkSQLiteProgram: the base that holds the SQLiteProgram.
package app.core;

import android.database.sqlite.SQLiteProgram;

/**
 * Base of the framework statement wrapper: holds the compiled SQLite program it runs.
 */
public class SqliteProgramWrapper {
    public final SQLiteProgram program;

    public SqliteProgramWrapper(SQLiteProgram program) {
        this.program = program;
    }
}
