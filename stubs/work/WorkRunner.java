// Stand-in for WorkManager's WorkerWrapper: the work it runs (here the work spec id).
package work;

public class WorkRunner {
    public final String workSpec;

    public WorkRunner(String workSpec) {
        this.workSpec = workSpec;
    }
}
