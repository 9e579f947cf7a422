/*
 * Plain mutable holder with no logic; callers set and read the fields directly, and nothing keeps
 * title in step with toolbar.
 */
package toolbar;

import androidx.appcompat.widget.Toolbar;

/** The state of MainActivity's action bar that callers read, over its real Toolbar. */
public class ToolbarWrapper {
    public boolean titleSet;
    public CharSequence title;
    /** The action bar's display options; bit 8 is ActionBar.DISPLAY_SHOW_TITLE. */
    public int displayOptions;
    public Toolbar toolbar;
}
