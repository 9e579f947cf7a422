// Stand-in for kotlin-reflect's NonReportingOverrideStrategy: the methods this app's merged code
// overrides.
package overriding;

import descriptors.CallableMember;

public abstract class OverrideReporter {
    public abstract void addFakeOverride(CallableMember fakeOverride);

    // overrideConflict(fromSuper, fromCurrent)
    public abstract void reportConflict(CallableMember existing, CallableMember fromCurrent);
}
