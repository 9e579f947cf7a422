// Stand-in for Material's BaseTransientBottomBar (shrunk name H2.i_2): only the members this app's
// merged code calls. The window-inset margins and the two private steps belong to the bar itself.
package H2;

public abstract class i_2 {
    // Extra bottom, left and right margins from the window insets.
    public int m;
    public int n;
    public int o;

    // updateMargins()
    public abstract void e();

    // dispatchDismiss(event)
    public abstract void a(int event);
}
