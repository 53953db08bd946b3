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

    /** The slots in scatter-set layout, for callers that walk [metadata]: the items in order, then empty slots. */
    val elements: Array<Any?>
        get() = arrayOfNulls<Any?>(8 * groupCount()).also { array -> items.forEachIndexed { i, e -> array[i] = e } }

    /**
     * Group metadata in scatter-set layout: one byte a slot, eight slots a word, a byte below 128
     * for a filled slot and 0x80 for an empty one; the last group has seven slots and a sentinel
     * word follows.
     */
    val metadata: LongArray
        get() {
            val words = groupCount()
            val m = LongArray(words + 1) { -9187201950435737472L }
            for (i in 0 until items.size) {
                m[i / 8] = m[i / 8] and (0xFFL shl (8 * (i % 8))).inv()
            }
            return m
        }

    private fun groupCount(): Int = (items.size + 8) / 8
}

class MutableScatterSet<E>(initialCapacity: Int = 6) : ScatterSet<E>() {
    fun add(element: E): Boolean = items.add(element)

    fun remove(element: E): Boolean = items.remove(element)

    fun clear() = items.clear()

    fun iterator(): MutableIterator<E> = items.iterator()
}
