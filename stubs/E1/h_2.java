// Stand-in for Glide's SupportRequestManagerFragment (shrunk name E1.h_2): a type only.
package E1;

public class h_2 {
}
