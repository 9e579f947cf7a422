// Stand-in for a class R8 merged from small library lambdas and holders, chosen by kind (10: Glide's
// FactoryPools empty resetter; 29: the emoji2 flatbuffers Utf8 default): only the members this
// app's merged code calls.
package shared;

public class KindHandler {
    public static KindHandler instance;

    public final int kind;

    public KindHandler(int kind) {
        this.kind = kind;
    }
}
