/*
 * Checks how ChainedMemberScope merges the DescriptorScopes it is built from. Functions come from
 * every scope in scope order with repeats dropped; a single scope's collection is handed back as
 * it is, and no scopes give an empty result. Name sets are joined in first-seen order, and the
 * classifier-name set is null as soon as one scope returns null. For a classifier, the first one
 * that is not expect wins, and an expect one is kept only when no other is found.
 */
package app.scope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import descriptors.CallableMember;
import descriptors.Classifier;
import descriptors.Declaration;
import descriptors.ExpectableClassifier;
import functional.NameFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import lookup.LookupSite;
import naming.Identifier;

import org.junit.Test;

public class ChainedMemberScopeTest {
    /**
     * Empty stubs: Scope never reads the name or the location, so any instance serves.
     */
    private static final Identifier NAME = new Identifier() {
    };
    private static final LookupSite LOCATION = new LookupSite() {
    };

    // Answers every function query with the same members, every name query with the same names.
    private static class Scope implements DescriptorScope {
        /**
         * Tests leave some of these null and call only the queries whose values they set.
         */
        private final Collection<CallableMember> members;
        private final Set<Identifier> names;
        private final Classifier classifier;

        Scope(Collection<CallableMember> members, Set<Identifier> names, Classifier classifier) {
            this.members = members;
            this.names = names;
            this.classifier = classifier;
        }

        @Override
        public Collection<Declaration> getContributedDescriptors(KindFilter kindFilter, NameFilter nameFilter) {
            return Collections.emptyList();
        }

        @Override
        public Set<Identifier> getFunctionNames() {
            return names;
        }

        @Override
        public Set<Identifier> getClassifierNames() {
            return names;
        }

        @Override
        public Collection<CallableMember> getContributedFunctions(Identifier name, LookupSite location) {
            return members;
        }

        @Override
        public Collection<CallableMember> getContributedVariables(Identifier name, LookupSite location) {
            return members;
        }

        @Override
        public Set<Identifier> getVariableNames() {
            return names;
        }

        @Override
        public Classifier getContributedClassifier(Identifier name, LookupSite location) {
            return classifier;
        }
    }

    private static ChainedMemberScope chain(DescriptorScope... scopes) {
        return new ChainedMemberScope("chain", scopes);
    }

    /**
     * Each call makes a new ExpectableClassifier whose single method returns true; the last test
     * uses it as an expect classifier.
     */
    private static ExpectableClassifier expect() {
        return () -> true;
    }

    @Test
    public void functionsOfAllScopesComeInScopeOrderWithoutRepeats() {
        CallableMember f1 = new CallableMember() {
        };
        CallableMember f2 = new CallableMember() {
        };
        CallableMember f3 = new CallableMember() {
        };
        List<CallableMember> first = List.of(f1, f2);

        // f2 appears in both the first and third scopes and the middle scope is empty, so the
        // result is f1, f2, f3 with f2 once.
        Collection<CallableMember> all = chain(new Scope(first, null, null), new Scope(List.of(), null, null),
                new Scope(List.of(f2, f3), null, null)).getContributedFunctions(NAME, LOCATION);

        assertEquals(List.of(f1, f2, f3), new ArrayList<>(all));
        // With one scope the very same list comes back, with no copy made.
        assertSame(first, chain(new Scope(first, null, null)).getContributedFunctions(NAME, LOCATION));
        assertTrue(chain().getContributedFunctions(NAME, LOCATION).isEmpty());
    }

    @Test
    public void namesAreJoinedInFirstSeenOrderAndClassifierNamesMayBeUnknown() {
        Identifier n1 = new Identifier() {
        };
        Identifier n2 = new Identifier() {
        };
        Identifier n3 = new Identifier() {
        };
        // The LinkedHashSet keeps n2 before n1, so the joined order is n2, n1, then n3 from the
        // second set, with n1 not repeated.
        Scope first = new Scope(null, new LinkedHashSet<>(List.of(n2, n1)), null);
        Scope second = new Scope(null, new LinkedHashSet<>(List.of(n1, n3)), null);

        assertEquals(List.of(n2, n1, n3), new ArrayList<>(chain(first, second).getFunctionNames()));
        // Set.of is compared with equals, so this checks only the contents, not the order.
        assertEquals(Set.of(n1, n2, n3), chain(first, second).getClassifierNames());
        // The second scope's null names make the whole answer null, even though the first scope
        // has names.
        assertNull(chain(first, new Scope(null, null, null)).getClassifierNames());
    }

    @Test
    public void aClassifierThatIsNotExpectWinsOverAnEarlierExpectOne() {
        ExpectableClassifier firstExpect = expect();
        Classifier actual = new Classifier() {
        };

        // firstExpect comes first, but actual, found later and not expect, wins; the null middle
        // scope is skipped.
        assertSame(actual, chain(new Scope(null, null, firstExpect), new Scope(null, null, null),
                new Scope(null, null, actual)).getContributedClassifier(NAME, LOCATION));
        // When every classifier found is expect, the first one is kept.
        assertSame(firstExpect, chain(new Scope(null, null, firstExpect), new Scope(null, null, expect()))
                .getContributedClassifier(NAME, LOCATION));
    }
}
