// Stand-in for kotlin-reflect's ClassId (shrunk name I4.b_2): only the members this app's merged code
// calls.
package I4;

public interface b_2 {
    // getPackageFqName()
    FqName g();
}
