// Stand-in for WorkManager's Processor (androidx.work.impl.Processor): its lock, running workers by id, and execution listeners.
package work;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WorkProcessor {
    public static final String TAG = "WM-Processor";

    public final Object lock = new Object();
    public final List<ExecutedListener> executedListeners = new ArrayList<>();
    /**
     * No code here adds runners, so getRunner always gives null.
     */
    private final HashMap<String, WorkRunner> runners = new HashMap<>();

    public WorkRunner getRunner(String workSpecId) {
        return runners.get(workSpecId);
    }

    public void cleanUpRunner(String workSpecId) {
        runners.remove(workSpecId);
    }
}
