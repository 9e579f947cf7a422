// Stand-in for kotlin-reflect's ClassConstructorDescriptorImpl (shrunk name n4.v_2): only the members
// this app's merged code calls.
package n4;

import java.util.List;

import k4.b_2;
import k4.o_2;

public interface v_2 extends b_2 {
    // getValueParameters()
    List<?> N();

    o_2 getVisibility();
}
