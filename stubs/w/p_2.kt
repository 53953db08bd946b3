// Stands in for androidx.collection's LongSparseArray under its obfuscated name w.p_2: values by long
// key, kept in key order; i() is size, j(index) valueAt, a() clear.
@file:Suppress("ClassName")

package w

class p_2<E> {
    private val keys = ArrayList<Long>()
    private val values = ArrayList<E>()

    private fun indexOfKey(key: Long): Int = keys.binarySearch(key)

    fun get(key: Long): E? {
        val index = indexOfKey(key)
        return if (index >= 0) values[index] else null
    }

    fun put(key: Long, value: E) {
        val index = indexOfKey(key)
        if (index >= 0) {
            values[index] = value
        } else {
            keys.add(-index - 1, key)
            values.add(-index - 1, value)
        }
    }

    fun remove(key: Long) {
        val index = indexOfKey(key)
        if (index >= 0) {
            keys.removeAt(index)
            values.removeAt(index)
        }
    }

    fun containsKey(key: Long): Boolean = indexOfKey(key) >= 0

    /** size */
    fun i(): Int = keys.size

    /** valueAt */
    fun j(index: Int): E = values[index]

    /** clear */
    fun a() {
        keys.clear()
        values.clear()
    }
}
