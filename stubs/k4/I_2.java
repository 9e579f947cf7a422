// Stand-in for kotlin-reflect's PackageFragmentProvider (shrunk name k4.I_2): the type only.
package k4;

public interface I_2 {
}
