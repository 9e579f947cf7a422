// Stand-in for kotlin-reflect's PackageFragmentDescriptor (shrunk name k4.E_2): the type only.
package k4;

public interface E_2 {
}
