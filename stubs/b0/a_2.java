// Stand-in for DataStore's CorruptionHandler (shrunk name b0.a_2) as R8 left it: handleCorruption
// without its continuation parameter.
package b0;

import androidx.datastore.core.CorruptionException;

public interface a_2 {
    Object a(CorruptionException e);
}
