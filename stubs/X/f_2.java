// Stand-in for androidx.core's InputContentInfoCompat.InputContentInfoCompatApi25Impl (shrunk name
// X.f_2): the content described by a framework InputContentInfo.
package X;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

import contentinfo.ContentInfoImpl;

public final class f_2 implements ContentInfoImpl {
    final InputContentInfo info;

    public f_2(Uri contentUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public void requestPermission() {
        info.requestPermission();
    }

    @Override
    public Object getInputContentInfo() {
        return info;
    }

    @Override
    public ClipDescription getDescription() {
        return info.getDescription();
    }

    @Override
    public Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public Uri getLinkUri() {
        return info.getLinkUri();
    }
}
