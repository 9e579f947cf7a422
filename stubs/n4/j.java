// Stand-in for kotlin-reflect's type parameter descriptor (shrunk name n4.j): the type only.
package n4;

public interface j {
}
