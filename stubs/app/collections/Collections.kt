// Stand-in for AndroidX collection's SimpleArrayMap and LongSparseArray (app.collections.IndexedMap,
// app.collections.LongKeyedArray). IndexedMap is the arraymap.PooledArrayMap stand-in with
// SimpleArrayMap's index access (entries in insertion order); LongKeyedArray keeps its values and its
// garbage flag (slots marked ArraySentinels.DELETED), and size() and valueAt(index) drop the deleted
// slots first as the library does.
package app.collections

import arraymap.PooledArrayMap

class IndexedMap<K, V>(capacity: Int) : PooledArrayMap<K, V>() {
    fun indexOfKey(key: K): Int = keys.indexOf(key)

    fun valueAt(index: Int): V = values.elementAt(index)

    fun removeAt(index: Int): V = remove(keys.elementAt(index)) as V
}

class LongKeyedArray<E>(marker: Any?) {
    @JvmField
    var keys: LongArray = LongArray(0)

    @JvmField
    var values: Array<Any?> = arrayOfNulls(0)

    @JvmField
    var garbage: Boolean = false

    private var count = 0

    fun size(): Int {
        gc()
        return count
    }

    @Suppress("UNCHECKED_CAST")
    fun valueAt(index: Int): E {
        gc()
        return values[index] as E
    }

    private fun gc() {
        if (!garbage) return
        var kept = 0
        for (i in 0 until count) {
            val value = values[i]
            if (value !== ArraySentinels.DELETED) {
                keys[kept] = keys[i]
                values[kept] = value
                kept++
            }
        }
        for (i in kept until count) values[i] = null
        count = kept
        garbage = false
    }
}
