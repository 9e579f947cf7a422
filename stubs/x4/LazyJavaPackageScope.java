// Stand-in for kotlin-reflect's LazyJavaPackageScope (the merged code never names its type): only the
// members it calls.
package x4;

import I4.f_2;
import k4.e_2;
import q4.n_2;

public interface LazyJavaPackageScope {
    // findClassifier(name, javaClass): null when the package has no such class
    e_2 v(f_2 name, n_2 javaClass);
}
