// Stand-in for kotlin-reflect's name filter, a (Name) -> Boolean: the type only.
package functional;

public interface NameFilter {
}
