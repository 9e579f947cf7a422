/*
 * Holds one ToolbarWrapper so that callers of MainActivity.getSupportBar get the toolbar, its
 * title and its display options as one value.
 */
package actionbar;

import toolbar.ToolbarWrapper;

/** MainActivity's support action bar as its callers see it. */
public class SupportBar {
    public ToolbarWrapper toolbarWrapper;

    public SupportBar(ToolbarWrapper toolbarWrapper) {
        this.toolbarWrapper = toolbarWrapper;
    }
}
