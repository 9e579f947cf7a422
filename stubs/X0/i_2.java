// Stand-in for androidx.core's ContentInfoCompat.Compat31Impl (shrunk name X0.i_2): R8 merged that
// class into MultiHandler (kind 20, the ContentInfo constructor), so this name is that role.
package X0;

import android.view.ContentInfo;

import app.dispatch2.MultiHandler;

public class i_2 extends MultiHandler {
    public i_2(ContentInfo info) {
        super(info);
    }
}
