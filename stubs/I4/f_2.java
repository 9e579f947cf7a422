// Stand-in for kotlin-reflect's Name (shrunk name I4.f_2): only the members this app's merged code calls;
// names compare by their text.
package I4;

public final class f_2 {
    private final String name;

    public f_2(String name) {
        this.name = name;
    }

    // asString()
    public String b() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && ((f_2) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
