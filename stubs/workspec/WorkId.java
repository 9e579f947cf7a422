// Stand-in for WorkManager's WorkGenerationalId: the work spec id it names.
package workspec;

public final class WorkId {
    public final String workSpecId;

    public WorkId(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
