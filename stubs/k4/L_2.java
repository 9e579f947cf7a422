// Stand-in for kotlin-reflect's PropertyAccessorDescriptor (shrunk name k4.L_2): a FunctionDescriptor.
package k4;

public interface L_2 extends u_2 {
}
