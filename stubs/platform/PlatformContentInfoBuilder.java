// Stand-in for androidx.core's private ContentInfoCompat.BuilderCompat31Impl: only the members this
// app's merged code calls. Builds a framework ContentInfo (API 31).
package platform;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import viewsupport.ContentInfoBuilder;

public final class PlatformContentInfoBuilder implements ContentInfoBuilder {
    final ContentInfo.Builder builder;

    public PlatformContentInfoBuilder(ClipData clip, int source) {
        builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public Object build() {
        return builder.build();
    }
}
