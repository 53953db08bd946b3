// Stands in for kotlinx.collections.immutable's internal trie list (PersistentVector, its builder and BufferIterator) under the names app.immutable.LeafImmutableList uses: here a list keeps its elements in one flat array and a builder in an ArrayList; nothing is shared between versions.
package app.immutable

import app.collections.PersistentList

/** kotlinx.collections.immutable's AbstractPersistentList (served) over Any?. */
typealias AbstractPersistentList = kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList<Any?>

/** BufferIterator: walks the first size elements of an array. */
class ArrayListIterator(private val elements: Array<Any?>, index: Int, size: Int) :
    AbstractPersistentListIterator(index, size, 0) {
    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        return elements[index++]
    }

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()
        return elements[--index]
    }
}

/** PersistentVector(root, tail, size, rootShift): a list of more than 32 elements, kept flat. */
class PersistentVectorWithTail private constructor(private val elements: Array<Any?>) : AbstractPersistentList() {
    constructor(root: Array<Any?>, tail: Array<Any?>, size: Int, rootShift: Int) : this(flatten(root, tail, size, rootShift))

    override val size: Int
        get() = elements.size

    override fun get(index: Int): Any? {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
        return elements[index]
    }

    override fun listIterator(index: Int): ListIterator<Any?> {
        if (index < 0 || index > size) throw IndexOutOfBoundsException("index: $index, size: $size")
        return ArrayListIterator(elements, index, elements.size)
    }

    override fun builder(): PersistentListBuilder = PersistentListBuilder(this, null, elements, 0)

    override fun add(element: Any?): PersistentList = builder().apply { add(element) }.build()

    override fun add(index: Int, element: Any?): PersistentList = builder().apply { add(index, element) }.build()

    override fun set(index: Int, element: Any?): PersistentList = builder().apply { set(index, element) }.build()

    override fun removeAt(index: Int): PersistentList = builder().apply { removeAt(index) }.build()

    override fun removeAll(predicate: (Any?) -> Boolean): PersistentList = builder().apply { removeAll(predicate) }.build()

    companion object {
        /** The trie's leaves in order (rootShift / 5 levels above them), then the tail's elements. */
        private fun flatten(root: Array<Any?>, tail: Array<Any?>, size: Int, rootShift: Int): Array<Any?> {
            val rootSize = ((size - 1) ushr 5) shl 5
            val out = ArrayList<Any?>(size)
            fun collect(node: Array<Any?>, shift: Int) {
                if (shift == 0) {
                    for (e in node) if (out.size < rootSize) out.add(e)
                } else {
                    for (child in node) if (child != null && out.size < rootSize) {
                        @Suppress("UNCHECKED_CAST")
                        collect(child as Array<Any?>, shift - 5)
                    }
                }
            }
            collect(root, rootShift)
            for (i in 0 until size - rootSize) out.add(tail[i])
            return out.toTypedArray()
        }

        /** The list of these elements: flat up to 32 elements, as LeafImmutableList keeps them. */
        internal fun of(elements: List<Any?>): PersistentList = when {
            elements.isEmpty() -> LeafImmutableList.EMPTY
            elements.size <= 32 -> LeafImmutableList(elements.toTypedArray())
            else -> PersistentVectorWithTail(elements.toTypedArray())
        }
    }
}

/** PersistentVectorBuilder(vector, root, tail, rootShift): the vector's elements in an ArrayList; build() makes a new list once it changed. */
class PersistentListBuilder(
    private var vector: PersistentList,
    @Suppress("UNUSED_PARAMETER") root: Array<Any?>?,
    @Suppress("UNUSED_PARAMETER") tail: Array<Any?>,
    @Suppress("UNUSED_PARAMETER") rootShift: Int,
) : AbstractMutableList<Any?>(), kotlinx.collections.immutable.PersistentList.Builder<Any?> {
    private val list = ArrayList<Any?>(vector)
    private var changed = false

    override val size: Int
        get() = list.size

    override fun get(index: Int): Any? = list[index]

    override fun set(index: Int, element: Any?): Any? {
        changed = true
        return list.set(index, element)
    }

    override fun add(index: Int, element: Any?) {
        changed = true
        list.add(index, element)
    }

    override fun removeAt(index: Int): Any? {
        changed = true
        return list.removeAt(index)
    }

    override fun build(): PersistentList {
        if (changed) {
            vector = PersistentVectorWithTail.of(list)
            changed = false
        }
        return vector
    }
}
