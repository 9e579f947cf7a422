// Stand-in for datatransport's ClientMetrics: time window, dropped events per log source, totals, app namespace.
package metrics;

import java.util.Collections;
import java.util.List;

public final class EventDropped {
    public static final EventDropped defaultCount = new EventDropped(null, Collections.emptyList(), null, "");

    public final Object window;
    public final List<Object> logSources;
    public final Object totals;
    public final String namespace;

    public EventDropped(Object window, List<Object> logSources, Object totals, String namespace) {
        this.window = window;
        this.logSources = logSources;
        this.totals = totals;
        this.namespace = namespace;
    }
}
