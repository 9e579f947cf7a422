// Stand-in for androidx.core's InputContentInfoCompat.InputContentInfoCompatBaseImpl, merged by R8
// into a class with a kind (shrunk name A.c_2): the content before API 25, with no permission to
// ask for and no framework object.
package A;

import android.content.ClipDescription;
import android.net.Uri;

import contentinfo.ContentInfoImpl;

public final class c_2 implements ContentInfoImpl {
    final Uri contentUri;
    final ClipDescription description;
    final Uri linkUri;

    public c_2(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    @Override
    public void requestPermission() {
    }

    @Override
    public Object getInputContentInfo() {
        return null;
    }

    @Override
    public ClipDescription getDescription() {
        return description;
    }

    @Override
    public Uri getContentUri() {
        return contentUri;
    }

    @Override
    public Uri getLinkUri() {
        return linkUri;
    }
}
