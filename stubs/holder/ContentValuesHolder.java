// Stand-in for datatransport's ClientMetrics.Builder: the four parts CallbackDispatcher sets before the cursor is read.
package holder;

import java.util.List;

public final class ContentValuesHolder {
    public final int kind;
    public Object window;
    public List<Object> entries;
    public Object totals;
    public String namespace;

    public ContentValuesHolder(int kind) {
        this.kind = kind;
    }
}
