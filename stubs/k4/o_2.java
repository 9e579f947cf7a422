// Stand-in for kotlin-reflect's DescriptorVisibility (shrunk name k4.o_2): the type only.
package k4;

public interface o_2 {
}
