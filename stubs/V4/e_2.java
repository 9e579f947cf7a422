// Stand-in for kotlin-reflect's ClassDataFinder (shrunk name V4.e_2): the method this app's merged code
// overrides.
package V4;

import I4.b_2;

public interface e_2 {
    // findClassData(classId): null when not found
    d_2 w(b_2 classId);
}
