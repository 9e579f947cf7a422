// Stand-in for kotlin-reflect's MemberScope: the seven members that ChainedMemberScope overrides.
package app.scope;

import descriptors.CallableMember;
import descriptors.Classifier;
import descriptors.Declaration;
import functional.NameFilter;
import java.util.Collection;
import java.util.Set;
import lookup.LookupSite;
import naming.Identifier;

/**
 * The members a scope offers: its declarations, functions, variables and classifiers, and their
 * names.
 */
public interface DescriptorScope {

    Collection<Declaration> getContributedDescriptors(KindFilter kindFilter, NameFilter nameFilter);

    Set<Identifier> getFunctionNames();

    /** Null when the scope cannot list its classifier names. */
    Set<Identifier> getClassifierNames();

    Collection<CallableMember> getContributedFunctions(Identifier name, LookupSite location);

    Collection<CallableMember> getContributedVariables(Identifier name, LookupSite location);

    Set<Identifier> getVariableNames();

    /** Null when the scope has no classifier of that name. */
    Classifier getContributedClassifier(Identifier name, LookupSite location);
}
