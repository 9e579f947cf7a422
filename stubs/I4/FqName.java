// Stand-in for kotlin-reflect's FqName (a fully qualified name; the merged code never names its type):
// only the members it calls.
package I4;

public final class FqName {
    private final String fqName;

    public FqName(String fqName) {
        this.fqName = fqName;
    }

    // parent(); the root name has none.
    public FqName e() {
        if (fqName.isEmpty()) {
            throw new IllegalStateException("root");
        }
        int dot = fqName.lastIndexOf('.');
        return new FqName(dot < 0 ? "" : fqName.substring(0, dot));
    }

    @Override
    public String toString() {
        return fqName;
    }
}
