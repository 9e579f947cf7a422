// Stand-in for androidx.core's private ContentInfoCompat.Compat (shrunk name S.e_2): only the
// members this app's merged code calls.
package S;

import android.content.ClipData;
import android.view.ContentInfo;

public interface e_2 {
    ContentInfo i();

    ClipData b();

    int getSource();

    int h();
}
