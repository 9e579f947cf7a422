/*
 * Collects fake overrides for a DeclaredFunctionsScope: each reported one has its unknown
 * visibility resolved with a null argument and is appended to the shared list, while any conflict
 * stops with IllegalStateException naming the owner's containing class.
 */
package app.scope

import descriptors.CallableMember
import overriding.OverrideReporter
import overriding.OverrideUtils

import java.util.ArrayList

public class FakeOverrideCollector(
    public val fakeOverrides: ArrayList<CallableMember>,
    public val owner: DeclaredFunctionsScope,
) : OverrideReporter() {

    public override fun addFakeOverride(fakeOverride: CallableMember) {
        OverrideUtils.resolveUnknownVisibility(fakeOverride, null)
        fakeOverrides.add(fakeOverride)
    }

    public override fun reportConflict(existing: CallableMember?, fromCurrent: CallableMember) {
        throw IllegalStateException("Conflict in scope of ${owner.containingClass}: $existing vs $fromCurrent")
    }
}
