// Stand-in for androidx.core's private ContentInfoCompat.BuilderCompat as the commit-content
// listener drives it: only the members this app's merged code calls. build() gives the payload
// for ViewSupport.performReceiveContent.
package viewsupport;

import android.net.Uri;
import android.os.Bundle;

public interface ContentInfoBuilder {
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    Object build();
}
