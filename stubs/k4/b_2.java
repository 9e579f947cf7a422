// Stand-in for kotlin-reflect's ClassConstructorDescriptor (shrunk name k4.b_2): only the members this
// app's merged code calls.
package k4;

public interface b_2 {
    // hasSynthesizedParameterNames()
    boolean w();
}
