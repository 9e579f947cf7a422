// Stand-in for kotlin-reflect's CollectStringArrayAnnotationVisitor of the serialized-IR argument visitor
// (shrunk name C4.d_2, a merged class with a kind): only the constructor this app's merged code calls.
package C4;

import B4.o_2;
import app.dispatch2.MultiHandler;

public class d_2 implements o_2 {
    public d_2(MultiHandler outer, int kind) {
    }
}
