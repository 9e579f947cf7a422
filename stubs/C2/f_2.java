// Stand-in for R8's outlines of the API 31 framework ContentInfo.Builder calls (shrunk name C2.f_2).
package C2;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class f_2 {
    public static ContentInfo.Builder l(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void x(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void w(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void y(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
