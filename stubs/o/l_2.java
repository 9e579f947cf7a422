// Stand-in for AppCompat's MenuBuilder (shrunk name o.l_2): a parameter type only.
package o;

public class l_2 {
}
