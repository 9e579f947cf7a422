// Stand-in for kotlin-stdlib's EmptySet (what emptySet() returns). Kotlin, not Java: the merged code uses
// the name as a value, which only a Kotlin object can be.
package collectionutil

/**
 * Equality here is by identity, unlike EmptySet, which equals any empty set.
 */
object NoElementSet : Set<Nothing> by emptySet()
