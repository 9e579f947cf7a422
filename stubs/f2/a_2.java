// Stand-in for datatransport's SynchronizationGuard.CriticalSection (execute is c).
package f2;

public interface a_2 {
    Object c();
}
