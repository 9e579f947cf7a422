// Stand-in for kotlin-reflect's protobuf ByteString (shrunk name J4.e_2): only the members this app's
// merged code calls.
package J4;

public abstract class e_2 {
    public abstract int size();

    // isBalanced(): a leaf always is; a rope when it is long enough for its depth.
    public abstract boolean l();
}
