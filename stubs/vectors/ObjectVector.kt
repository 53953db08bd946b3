// Stand-in for Compose's MutableVector (runtime.collection): an array and the count of its used slots.
package vectors

class ObjectVector(@JvmField var content: Array<Any?> = arrayOfNulls(16), @JvmField var size: Int = 0) {
    fun add(element: Any?) {
        if (size == content.size) content = content.copyOf(size * 2 + 1)
        content[size++] = element
    }
}
