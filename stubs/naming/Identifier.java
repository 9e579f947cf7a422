// Stand-in for kotlin-reflect's Name: the type only.
package naming;

public interface Identifier {
}
