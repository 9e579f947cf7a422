// Stand-in for kotlin-reflect's GivenFunctionsMemberScope: the containing class only.
package app.scope;

import descriptors.Classifier;

/**
 * The scope of the functions one class declares. FakeOverrideCollector names that class when two
 * members conflict.
 */
public class DeclaredFunctionsScope {

    public final Classifier containingClass;

    public DeclaredFunctionsScope(Classifier containingClass) {
        this.containingClass = containingClass;
    }
}
