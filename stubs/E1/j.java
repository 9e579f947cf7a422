// Stand-in for Glide's RequestManagerTreeNode (shrunk name E1.j), whose one method R8 dropped.
package E1;

public interface j {
}
