// Stand-in for datatransport's EventInternal.Builder: addMetadata (a) and build (f).
package X1;

import java.util.HashMap;

public final class i_2 {
    private final j event;
    private final HashMap<String, String> metadata;

    public i_2(j event) {
        this.event = event;
        this.metadata = new HashMap<>(event.metadata);
    }

    public i_2 a(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    public j f() {
        return new j(event.transportName, event.eventMillis, event.uptimeMillis, event.payload, metadata);
    }
}
