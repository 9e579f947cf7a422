// Stand-in for datatransport's SynchronizationGuard.CriticalSection under the name CallbackDispatcher uses (execute is runDatabaseTask).
package guard;

public interface GuardedSection {
    Object runDatabaseTask();
}
