// Stand-in for kotlin-reflect's TypeConstructor (the merged code never names its type): only the members
// it calls.
package Z4;

import java.util.Collection;

public interface TypeConstructor {
    // getSupertypes()
    Collection<?> h();
}
