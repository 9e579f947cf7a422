// Stand-in for kotlin-reflect's ProtoBuf.Type (shrunk name D4.Q_2): only the members this app's merged
// code calls. The stand-in keeps the bit field and the nullable flag only, so every type is complete.
package D4;

public class Q_2 {
    private final int bitField;
    private final boolean nullable;

    private Q_2(int bitField, boolean nullable) {
        this.bitField = bitField;
        this.nullable = nullable;
    }

    // newBuilder(prototype)
    public static Builder p(Q_2 prototype) {
        Builder builder = new Builder();
        builder.o = prototype.bitField;
        builder.q = prototype.nullable;
        return builder;
    }

    public boolean isInitialized() {
        return true;
    }

    // ProtoBuf.Type.Builder
    public static final class Builder {
        // bitField0_
        public int o;
        // nullable_
        public boolean q;

        // buildPartial()
        public Q_2 e() {
            return new Q_2(o, q);
        }
    }
}
