// Stand-in for kotlin-stdlib's EmptyList (what emptyList() returns). Kotlin, not Java: the merged code
// uses the name as a value, which only a Kotlin object can be.
package collectionutil

/**
 * Equality here is by identity, unlike EmptyList, which equals any empty list.
 */
object NoElementList : List<Nothing> by emptyList()
