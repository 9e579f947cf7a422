/*
 * Checks that FakeOverrideCollector appends each member passed to addFakeOverride to the list it
 * was given. It also checks that reportConflict throws IllegalStateException with a message naming
 * the scope's owner and both members through their toString.
 */
package app.scope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import descriptors.CallableMember;
import descriptors.Classifier;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class FakeOverrideCollectorTest {

    /**
     * toString gives the name, so the conflict message shows "a" and "b".
     */
    private static CallableMember member(String name) {
        return new CallableMember() {
            @Override
            public String toString() {
                return name;
            }
        };
    }

    @Test
    public void collectsFakeOverridesAndFailsOnAConflict() {
        Classifier owner = new Classifier() {
            @Override
            public String toString() {
                return "Foo";
            }
        };
        ArrayList<CallableMember> fakeOverrides = new ArrayList<>();
        // The collector writes into the caller's list, so fakeOverrides can be checked after the
        // call.
        FakeOverrideCollector collector = new FakeOverrideCollector(fakeOverrides, new DeclaredFunctionsScope(owner));
        CallableMember inherited = member("inherited");

        collector.addFakeOverride(inherited);

        assertEquals(List.of(inherited), fakeOverrides);
        IllegalStateException conflict = assertThrows(IllegalStateException.class,
                () -> collector.reportConflict(member("a"), member("b")));
        // "Foo" is the owner's toString, reaching the message through the DeclaredFunctionsScope.
        assertEquals("Conflict in scope of Foo: a vs b", conflict.getMessage());
    }
}
