// Stand-in for kotlin-reflect's ClassLiteralValue (shrunk name N4.f_2): the type only.
package N4;

public interface f_2 {
}
