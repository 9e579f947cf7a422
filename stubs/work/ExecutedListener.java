// Stand-in for WorkManager's ExecutionListener.
package work;

import workspec.WorkId;

public interface ExecutedListener {
    void onExecuted(WorkId workId, boolean needsReschedule);
}
