package lists

/** The list a sublist view reads through: the standard library's AbstractList. */
typealias IndexedList<T> = kotlin.collections.AbstractList<T>
