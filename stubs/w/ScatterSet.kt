// Stands in for androidx.collection's ScatterSet (H_2, c = contains) and MutableScatterSet (J_2)
// under their obfuscated names, backed by an insertion-ordered set.
package w

open class H_2<E> {
    @JvmField
    internal val items = LinkedHashSet<E>()

    fun c(element: E): Boolean = items.contains(element)

    fun isEmpty(): Boolean = items.isEmpty()

    val size: Int get() = items.size
}

class J_2<E> : H_2<E>() {
    fun add(element: E): Boolean = items.add(element)

    fun remove(element: E): Boolean = items.remove(element)

    fun iterator(): MutableIterator<E> = items.iterator()
}
