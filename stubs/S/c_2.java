// Stand-in for androidx.core's private ContentInfoCompat.BuilderCompat (shrunk name S.c_2): only the
// members this app's merged code calls.
package S;

import android.net.Uri;
import android.os.Bundle;

public interface c_2 {
    void l(Uri linkUri);

    void r(int flags);

    void setExtras(Bundle extras);

    f_2 build();
}
