// Stand-in for datatransport's SQLiteEventStore.Function: one step run on a database or a cursor.
package e2;

public interface f_2 {
    Object apply(Object arg);
}
