// Stand-in for WorkManager's WorkSpecKt.generationalId.
package workspec;

public final class WorkSpecIds {
    private WorkSpecIds() {
    }

    /**
     * Keeps only the id, while WorkManager's version also carries the spec's generation.
     */
    public static WorkId generationalId(String workSpec) {
        return new WorkId(workSpec);
    }
}
