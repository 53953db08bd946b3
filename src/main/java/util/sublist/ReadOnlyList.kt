package util.sublist

/** Marks a sublist view as a random-access list (java.util.RandomAccess). */
@Suppress("unused")
typealias ReadOnlyList<T> = java.util.RandomAccess
