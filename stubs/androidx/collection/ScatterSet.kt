// Stands in for androidx.collection's ScatterSet and MutableScatterSet (also called under their
// obfuscated names w.H_2 / w.J_2, with c = contains), backed by an insertion-ordered set.
package androidx.collection

open class ScatterSet<E> {
    @JvmField
    internal val items = LinkedHashSet<E>()

    operator fun contains(element: E): Boolean = items.contains(element)

    fun c(element: E): Boolean = contains(element)

    fun isEmpty(): Boolean = items.isEmpty()

    fun isNotEmpty(): Boolean = items.isNotEmpty()

    val size: Int get() = items.size

    override fun toString(): String = items.joinToString(", ", "[", "]")
}

class MutableScatterSet<E>(initialCapacity: Int = 6) : ScatterSet<E>() {
    fun add(element: E): Boolean = items.add(element)

    fun remove(element: E): Boolean = items.remove(element)

    fun clear() = items.clear()

    fun iterator(): MutableIterator<E> = items.iterator()
}
