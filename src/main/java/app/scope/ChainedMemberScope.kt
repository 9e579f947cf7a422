/*
 * Presents several descriptor scopes as one by asking each in array order and merging the answers.
 * Collection lookups skip merging for zero or one scope and otherwise fold the results together
 * with ScopeUtils.concat. Name queries build insertion-ordered unions, and classifier lookup
 * prefers the first match that is not an expect declaration. The name given at construction is
 * used only as the string form.
 */
package app.scope

import androidx.work.y_2
import collectionutil.ArrayIterable
import collectionutil.CollectionUtils
import collectionutil.NoElementList
import collectionutil.NoElementSet
import descriptors.CallableMember
import descriptors.Classifier
import descriptors.Declaration
import descriptors.ExpectableClassifier
import functional.NameFilter
import lookup.LookupSite
import naming.Identifier
import scopeutil.ScopeUtils

public class ChainedMemberScope(public val name: String, public val scopes: Array<DescriptorScope>) : DescriptorScope {

    public override fun getContributedDescriptors(kindFilter: KindFilter, nameFilter: NameFilter): Collection<Declaration> {
        val scopes = this.scopes
        val length = scopes.size
        val collection: Collection<Declaration>
        // No scopes give an empty list, one scope returns its own collection unchanged, and more
        // fold results starting from null, falling back to an empty set if the fold ends at null;
        // getContributedFunctions and getContributedVariables follow the same pattern.
        if (length != 0) {
            if (length != 1) {
                var result: Collection<Declaration>? = null
                for (scope in scopes) {
                    result = ScopeUtils.concat(result, scope.getContributedDescriptors(kindFilter, nameFilter))
                }
                collection = result ?: NoElementSet
            } else {
                collection = scopes[0].getContributedDescriptors(kindFilter, nameFilter)
            }
        } else {
            collection = NoElementList
        }
        return collection
    }

    public override fun getFunctionNames(): Set<Identifier> {
        // A LinkedHashSet keeps first-seen order across scopes and drops repeats, so names [f, g]
        // then [g, h] give [f, g, h]; getVariableNames works the same way.
        val set = LinkedHashSet<Identifier>()
        for (scope in scopes) {
            CollectionUtils.addAll(scope.getFunctionNames(), set)
        }
        return set
    }

    public override fun getClassifierNames(): Set<Identifier>? {
        // An empty array passes an empty list; otherwise it passes an iterable over every scope
        // starting at index 0.
        return y_2.q(if (scopes.isEmpty()) NoElementList else ArrayIterable(scopes, 0))
    }

    public override fun getContributedFunctions(name: Identifier, location: LookupSite): Collection<CallableMember> {
        val scopes = this.scopes
        val length = scopes.size
        val collection: Collection<CallableMember>
        if (length != 0) {
            if (length != 1) {
                var result: Collection<CallableMember>? = null
                for (scope in scopes) {
                    result = ScopeUtils.concat(result, scope.getContributedFunctions(name, location))
                }
                collection = result ?: NoElementSet
            } else {
                collection = scopes[0].getContributedFunctions(name, location)
            }
        } else {
            collection = NoElementList
        }
        return collection
    }

    public override fun getContributedVariables(name: Identifier, location: LookupSite): Collection<CallableMember> {
        val scopes = this.scopes
        val length = scopes.size
        val collection: Collection<CallableMember>
        if (length != 0) {
            if (length != 1) {
                var result: Collection<CallableMember>? = null
                for (scope in scopes) {
                    result = ScopeUtils.concat(result, scope.getContributedVariables(name, location))
                }
                collection = result ?: NoElementSet
            } else {
                collection = scopes[0].getContributedVariables(name, location)
            }
        } else {
            collection = NoElementList
        }
        return collection
    }

    public override fun getVariableNames(): Set<Identifier> {
        val set = LinkedHashSet<Identifier>()
        for (scope in scopes) {
            CollectionUtils.addAll(scope.getVariableNames(), set)
        }
        return set
    }

    // Prefers a classifier that is not an expect declaration; otherwise the first expect one found.
    public override fun getContributedClassifier(name: Identifier, location: LookupSite): Classifier? {
        var result: Classifier? = null
        for (scope in scopes) {
            val classifier = scope.getContributedClassifier(name, location)
            if (classifier != null) {
                // A classifier that is not an ExpectableClassifier counts as non-expect. The scan
                // stops at the first such match, so with expect results from scopes A and B and a
                // plain one from C, C's is returned, a later scope D is never asked, and without
                // C, A's is kept.
                if (classifier !is ExpectableClassifier || !classifier.isExpect()) {
                    return classifier
                }
                if (result == null) {
                    result = classifier
                }
            }
        }
        return result
    }

    public override fun toString(): String {
        return name
    }
}
