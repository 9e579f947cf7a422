// Stand-in for kotlin-reflect's NoLookupLocation (shrunk name s4.b_2): only the constant this app's
// merged code names.
package s4;

public enum b_2 {
    FROM_JAVA_LOADER
}
