// Stand-in for kotlin-reflect's KotlinType (shrunk name Z4.y_2): the type only.
package Z4;

public interface y_2 {
}
