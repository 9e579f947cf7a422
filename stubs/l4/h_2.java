// Stand-in for kotlin-reflect's Annotations (shrunk name l4.h_2): the type only.
package l4;

public interface h_2 {
}
