/*
 * Implements an immutable list backed by a single array: each update copies into a new array and
 * returns a new list, leaving this one unchanged. An update that would go past 32 elements hands
 * off to PersistentVectorWithTail or to a PersistentListBuilder seeded with this array. A removal
 * that empties the list returns the shared EMPTY instance. Reads go straight to the array after
 * the ComposeHelpers bounds checks.
 */
package app.immutable

import app.collections.PersistentList
import app.compose.util.ComposeHelpers

// Flat list of at most 32 elements; growing past that moves the data into a trie with a tail buffer.
class LeafImmutableList
/**
 * The array is stored as given, so callers must not change it after handing it over.
 */
constructor(val elements: Array<Any?>) : AbstractPersistentList() {

    override val size: Int
        get() = elements.size

    override fun get(index: Int): Any? {
        ComposeHelpers.checkIndex(index, size)
        return elements[index]

    }

    override fun indexOf(element: Any?): Int = elements.indexOf(element)

    override fun lastIndexOf(element: Any?): Int = elements.lastIndexOf(element)

    override fun listIterator(index: Int): ListIterator<Any?> {
        ComposeHelpers.checkPositionIndex(index, elements.size)
        return ArrayListIterator(elements, index, elements.size)
    }

    override fun add(element: Any?): PersistentList {
        if (elements.size < 32) {
            // For example, a 3-element list yields a 4-element array with the new element at index
            // 3.
            val array = Array(elements.size + 1) { if (it < elements.size) elements[it] else element }
            return LeafImmutableList(array)
        }
        // The full 32-element array is passed on unchanged, the new element takes slot 0 of a
        // fresh 32-slot tail, and the size becomes 33.
        return PersistentVectorWithTail(
            elements,
            Array(32) { if (it == 0) element else null },
            elements.size + 1,
            0
        )
    }

    override fun set(index: Int, element: Any?): PersistentList {
        ComposeHelpers.checkIndex(index, size)
        // Copies every element and replaces only the one at index, so the original list keeps its
        // old value.
        val array = Array(elements.size) { if (it == index) element else elements[it] }
        return LeafImmutableList(array)
    }

    override fun add(index: Int, element: Any?): PersistentList {
        val buffer = elements
        ComposeHelpers.checkPositionIndex(index, buffer.size)
        // Inserting at the end is handled as an append, which also covers the full-leaf case.
        if (index == buffer.size) return add(element)
        if (buffer.size < 32) {
            val array = Array(buffer.size + 1) {
                when {
                    it < index -> buffer[it]
                    it == index -> element
                    else -> buffer[it - 1]
                }
            }

            return LeafImmutableList(array)
        }
        val newBuffer = buffer.copyOf(buffer.size)
        // Moves elements index..30 one slot right and drops the old last element from this copy.
        // For example, inserting at 5 moves 5..30 to 6..31.
        buffer.copyInto(newBuffer, index + 1, index, buffer.size - 1)
        newBuffer[index] = element

        // The element pushed out of the full array, buffer[31], becomes the first tail element, so
        // no element is lost.
        return PersistentVectorWithTail(newBuffer, Array(32) { if (it == 0) buffer[31] else null }, buffer.size + 1, 0)
    }

    override fun addAll(c: Collection<Any?>): PersistentList {
        val buffer = elements
        // For example, 30 + 2 = 32 elements stays a flat leaf, while 30 + 3 goes through the
        // builder.
        if (buffer.size + c.size <= 32) {
            var insertCursor = buffer.size
            // copyOf pads the new slots with null, and they are then filled in the iteration order
            // of c.
            val array = buffer.copyOf(buffer.size + c.size).also {
                c.forEach { element ->
                    it[insertCursor++] = element
                }
            }

            return LeafImmutableList(array)
        }
        val mutableVector = builder()
        mutableVector.addAll(c)
        return mutableVector.build()
    }

    override fun builder(): PersistentListBuilder = PersistentListBuilder(this, null, elements, 0)

    override fun removeAll(predicate: (Any?) -> Boolean): PersistentList {
        var arr: Array<Any?>? = null
        // The copy is made only at the first removed element, and copyIndex is the next write
        // slot. For example, removing b from [a,b,c,d] copies at i=1, then writes c to 1 and d to
        // 2.
        var copyIndex: Int = elements.size
        elements.forEachIndexed { i, e ->
            if (predicate(e)) {
                if (arr == null) {
                    arr = elements.copyOf(elements.size)
                    copyIndex = i
                }
            } else {
                if (arr != null) {
                    arr!![copyIndex++] = e
                }
            }
        }
        return when {
            // An unchanged copyIndex means nothing matched, so the same instance is returned; zero
            // means every element was removed.
            copyIndex == elements.size -> this
            copyIndex == 0 -> EMPTY
            else -> LeafImmutableList(arr!!.copyOf(copyIndex))
        }
    }

    override fun removeAt(index: Int): PersistentList {
        ComposeHelpers.checkIndex(index, elements.size)
        return when {
            // Removing the only element returns the shared EMPTY instance instead of a new empty
            // array.
            elements.size == 1 -> EMPTY
            else -> {
                val array = Array(elements.size - 1) { if (it < index) elements[it] else elements[it + 1] }
                LeafImmutableList(array)
            }
        }
    }

    companion object {
        val EMPTY: LeafImmutableList = LeafImmutableList(arrayOf())
    }
}
