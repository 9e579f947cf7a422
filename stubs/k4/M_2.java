// Stand-in for kotlin-reflect's PropertyDescriptor (shrunk name k4.M_2): the type only.
package k4;

public interface M_2 {
}
