// Stand-in for kotlin-reflect's ClassData (shrunk name V4.d_2): the type only.
package V4;

public interface d_2 {
}
