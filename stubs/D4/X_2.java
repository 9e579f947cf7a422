// Stand-in for kotlin-reflect's ProtoBuf.TypeTable (shrunk name D4.X_2): only the members this app's
// merged code reads.
package D4;

import java.util.List;

public class X_2 {
    // type
    public List<Q_2> n;
    // bitField0_
    public int m;
    // firstNullable
    public int o;
}
