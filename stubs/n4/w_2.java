// Stand-in for kotlin-reflect's receiver parameter descriptor (shrunk name n4.w_2): only the members this
// app's merged code calls.
package n4;

import I4.f_2;

public interface w_2 {
    f_2 getName();
}
