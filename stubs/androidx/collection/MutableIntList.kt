// Stands in for androidx.collection.MutableIntList: a growable list of Ints (the members called).
package androidx.collection

class MutableIntList(initialCapacity: Int = 16) {
    /**
     * A negative capacity gives room for one element here; the library builds
     * IntArray(initialCapacity), which throws for a negative size.
     */
    private var content = IntArray(maxOf(initialCapacity, 1))

    var size: Int = 0
        private set

    operator fun get(index: Int): Int {
        if (index !in 0 until size) throw IndexOutOfBoundsException("Index $index, size $size")
        return content[index]
    }

    operator fun set(index: Int, element: Int): Int {
        val old = get(index)
        content[index] = element
        return old
    }

    fun add(element: Int): Boolean {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = element
        return true
    }

    fun removeAt(index: Int): Int {
        val old = get(index)
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        size--
        return old
    }
}
