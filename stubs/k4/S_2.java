// Stand-in for kotlin-reflect's TypeAliasDescriptor (shrunk name k4.S_2): the type only.
package k4;

public interface S_2 {
}
