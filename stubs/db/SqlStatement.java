// Stand-in for androidx.sqlite's SupportSQLiteStatement: the one member SqliteStatementWrapper implements.
package db;

public interface SqlStatement {
    int executeUpdateDelete();
}
