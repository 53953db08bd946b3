// Stands in for Compose runtime's MutableVector (an array with a size) under the name the code uses.
package app.collections

class RequestVector(var content: Array<out Any?>) {
    var size: Int = 0
        private set

    fun add(element: Any?) {
        if (size == content.size) content = content.copyOf(maxOf(size * 2, 16))
        @Suppress("UNCHECKED_CAST")
        (content as Array<Any?>)[size++] = element
    }

    fun removeAt(index: Int): Any? {
        val old = content[index]
        @Suppress("UNCHECKED_CAST")
        val items = content as Array<Any?>
        System.arraycopy(items, index + 1, items, index, size - index - 1)
        items[--size] = null
        return old
    }

    fun clear() {
        @Suppress("UNCHECKED_CAST")
        java.util.Arrays.fill(content as Array<Any?>, 0, size, null)
        size = 0
    }
}
