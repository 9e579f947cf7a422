// Stand-in for kotlin-reflect's PropertyAccessorDescriptorImpl (shrunk name n4.H_2): only the members
// this app's merged code calls.
package n4;

import k4.L_2;
import k4.M_2;

public interface H_2 extends L_2 {
    // getCorrespondingProperty()
    M_2 F0();
}
