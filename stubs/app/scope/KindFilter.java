// Stand-in for kotlin-reflect's DescriptorKindFilter: the type only.
package app.scope;

import descriptors.Declaration;

/**
 * Chooses which kinds of declaration a descriptor query returns.
 */
public interface KindFilter {

    boolean accepts(Declaration declaration);
}
