// Stand-in for Glide's RequestManagerFragment (shrunk name E1.l_2): a type only.
package E1;

public class l_2 {
}
