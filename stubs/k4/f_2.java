// Stand-in for kotlin-reflect's ClassKind (shrunk name k4.f_2): only the members this app's merged code
// calls (it maps all six constants by ordinal).
package k4;

public enum f_2 {
    CLASS,
    INTERFACE,
    ENUM_CLASS,
    ENUM_ENTRY,
    ANNOTATION_CLASS,
    OBJECT;

    // isSingleton
    public boolean a() {
        return this == OBJECT || this == ENUM_ENTRY;
    }
}
