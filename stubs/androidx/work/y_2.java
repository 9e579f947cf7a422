// Stand-in for kotlin-reflect's MemberScopeKt.flatMapClassifierNamesOrNull, which R8 hosted in a WorkManager package.
package androidx.work;

import java.util.HashSet;
import java.util.Set;

import app.scope.DescriptorScope;
import naming.Identifier;

public final class y_2 {
    private y_2() {
    }

    /** The classifier names of all scopes, or null as soon as one scope cannot list them. */
    public static Set<Identifier> q(Iterable<?> scopes) {
        HashSet<Identifier> names = new HashSet<>();
        for (Object scope : scopes) {
            Set<Identifier> own = ((DescriptorScope) scope).getClassifierNames();
            if (own == null) {
                return null;
            }
            names.addAll(own);
        }
        return names;
    }
}
