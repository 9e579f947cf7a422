// Stand-in for kotlin-reflect's PropertyDescriptorImpl (shrunk name n4.J_2): a PropertyDescriptor.
package n4;

import k4.M_2;

public interface J_2 extends M_2 {
}
