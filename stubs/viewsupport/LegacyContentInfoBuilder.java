// Stand-in for androidx.core's private ContentInfoCompat.BuilderCompatImpl (before API 31): only the
// members this app's merged code calls. Builds a ContentInfoCompat.
package viewsupport;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public final class LegacyContentInfoBuilder implements ContentInfoBuilder {
    public ClipData clip;
    public int source;
    Uri linkUri;
    Bundle extras;

    @Override
    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public Object build() {
        return new ContentInfoCompat.Builder(clip, source).setLinkUri(linkUri).setExtras(extras).build();
    }
}
