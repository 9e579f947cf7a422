// Stand-in for kotlin-reflect's MemberScope as ClassDescriptor.getUnsubstitutedInnerClassesScope()
// returns it (the merged code never names this type): only the members it calls.
package k4;

import I4.f_2;
import s4.b_2;

public interface MemberScope {
    // getContributedClassifier(name, location)
    Object g(f_2 name, b_2 location);
}
