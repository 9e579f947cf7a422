// Stand-in for kotlin-reflect's LookupLocation: the type only.
package lookup;

public interface LookupSite {
}
