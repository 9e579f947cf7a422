// Stand-in for kotlin-reflect's ErrorSimpleFunctionDescriptor (shrunk name b5.c_2): a FunctionDescriptor.
package b5;

import k4.u_2;

public abstract class c_2 implements u_2 {
}
