// Stands in for Compose runtime's MutableVector under its obfuscated name: a holds the content
// array, c the size; c(item) adds, e(index, items) inserts a list at index, g() is isEmpty, h() clear.
package d0

@Suppress("UNCHECKED_CAST")
class e_2<T>(@JvmField var a: Array<T?>) {
    @JvmField
    var c: Int = 0

    private fun ensure(capacity: Int) {
        if (a.size < capacity) a = a.copyOf(maxOf(capacity, a.size * 2))
    }

    fun c(item: T): Boolean {
        ensure(c + 1)
        a[c] = item
        c++
        return true
    }

    fun e(index: Int, items: List<T>): Boolean {
        if (items.isEmpty()) return false
        ensure(c + items.size)
        if (index < c) System.arraycopy(a, index, a, index + items.size, c - index)
        for (i in items.indices) a[index + i] = items[i]
        c += items.size
        return true
    }

    /** isEmpty */
    fun g(): Boolean = c == 0

    /** clear */
    fun h() {
        for (i in 0 until c) a[i] = null
        c = 0
    }
}
