// Stand-in for Guava's CharMatcher.NamedFastMatcher as R8 merged it (description, kind): only the
// members this app's merged code calls.
package text;

public class BaseMatcher {
    /**
     * Keeps neither argument; Guava's matcher stores its description.
     */
    public BaseMatcher(Object description, int kind) {
    }
}
