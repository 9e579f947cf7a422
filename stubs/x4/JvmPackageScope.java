// Stand-in for kotlin-reflect's JvmPackageScope (the merged code never names its type): only the members
// it reads.
package x4;

public abstract class JvmPackageScope {
    // javaScope
    public LazyJavaPackageScope d;
}
