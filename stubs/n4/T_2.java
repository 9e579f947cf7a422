// Stand-in for kotlin-reflect's ValueParameterDescriptorImpl (shrunk name n4.T_2): only the members this
// app's merged code calls.
package n4;

import Z4.y_2;

public abstract class T_2 {
    // varargElementType, null for a plain parameter
    public y_2 v;

    // declaresDefaultValue()
    public abstract boolean G0();
}
