// Stand-in for androidx.core's FontProvider.ContentQueryWrapper (shrunk name P.b_2). A Java
// interface: the two Kotlin implementers declare the uri with different nullability.
package P;

import android.database.Cursor;
import android.net.Uri;

public interface b_2 {
    Cursor u(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
