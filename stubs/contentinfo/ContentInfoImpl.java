// Stand-in for androidx.core's private InputContentInfoCompat.InputContentInfoCompatImpl: only the
// members this app's merged code calls.
package contentinfo;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfoImpl {
    void requestPermission();

    Object getInputContentInfo();

    ClipDescription getDescription();

    Uri getContentUri();

    Uri getLinkUri();
}
