// Stand-in for gRPC's ManagedChannelImpl: its delayed transport (E) and in-use state aggregator (Y).
package d3;

import java.util.HashSet;
import java.util.Set;

public class N0_2 {
    public final Object E;
    public final InUseAggregator Y = new InUseAggregator();

    public N0_2(Object delayedTransport) {
        this.E = delayedTransport;
    }

    /** gRPC's InUseStateAggregator: the objects that are in use. */
    public static final class InUseAggregator {
        public final Set<Object> inUse = new HashSet<>();

        public synchronized void B0(Object object, boolean used) {
            // Only the set changes; gRPC's aggregator also calls its in-use or not-in-use handler
            // when the set turns non-empty or empty.
            if (used) {
                inUse.add(object);
            } else {
                inUse.remove(object);
            }
        }
    }
}
