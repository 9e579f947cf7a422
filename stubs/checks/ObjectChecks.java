// Stand-in for Guava's com.google.common.base.Objects: only the members this app's merged code calls.
package checks;

public final class ObjectChecks {
    public static boolean equal(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
