// Stand-in for kotlin-reflect's Modality (shrunk name k4.y_2): only the constants this app's merged
// code names.
package k4;

public enum y_2 {
    FINAL,
    SEALED,
    ABSTRACT
}
