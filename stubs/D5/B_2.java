// Stand-in for OkHttp's Route (shrunk name D5.B_2): a type only.
package D5;

public final class B_2 {
}
