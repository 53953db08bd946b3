/*
 * Gives a view over part of an indexed list without copying; each read is shifted by the offset
 * into the source.
 */
package util.sublist

import checks.IndexChecks
import lists.IndexedList

internal class SubList<T>(
        val source: IndexedList<T>,
        val offset: Int,
        toIndex: Int
) : AbstractList<T>(), ReadOnlyList<T> {

    val length: Int

    init {
        IndexChecks.checkRangeIndexes(offset, toIndex, source.size)
        length = toIndex - offset
    }

    override val size: Int
        get() = length

    override fun get(index: Int): T {
        IndexChecks.checkElementIndex(index, length)
        // For example, with offset 2, get(1) reads source[3].
        return source[offset + index]
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<T> {
        IndexChecks.checkRangeIndexes(fromIndex, toIndex, length)
        // Nested views wrap the original source with the offsets summed.
        return SubList(source, fromIndex + offset, toIndex + offset)
    }

}
