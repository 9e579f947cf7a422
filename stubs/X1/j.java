// Stand-in for datatransport's EventInternal: a stored event and toBuilder (c).
package X1;

import java.util.Map;

/**
 * Unlike datatransport's EventInternal, this stub holds no event code and keeps its payload as
 * bare bytes.
 */
public final class j {
    public final String transportName;
    public final long eventMillis;
    public final long uptimeMillis;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public j(String transportName, long eventMillis, long uptimeMillis, byte[] payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.payload = payload;
        this.metadata = metadata;
    }

    public i_2 c() {
        return new i_2(this);
    }
}
