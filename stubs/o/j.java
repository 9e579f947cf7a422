// Stand-in for AppCompat's MenuBuilder.Callback (shrunk name o.j).
package o;

import android.view.MenuItem;

public interface j {
    // onMenuItemSelected(menu, item)
    boolean l(l_2 menu, MenuItem item);

    // onMenuModeChange(menu)
    void t(l_2 menu);
}
