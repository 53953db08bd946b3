/*
 * Exposes an enum's entries array as a read-only List. It answers contains and indexOf in constant
 * time by checking only the slot at the element's ordinal.
 */
package enumlist

import Og.a_2
import java.io.Serializable

class EnumEntriesList<E : Enum<E>>(val entries: Array<E>) : AbstractList<E>(),
    a_2<E>,
    Serializable {
    override val size: Int
        get() = entries.size

    override fun contains(element: E): Boolean =
        entries.getOrNull(element.ordinal) === element

    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * Each constant is checked only at its ordinal slot, so the last index is the same as the
     * first.
     */
    override fun lastIndexOf(element: E): Int = indexOf(element)
}
