// Stand-in for androidx.collection.LongSparseArray under the name app.coordinator.TypedHolder uses:
// its values, its garbage flag (slots marked ArraySentinels.DELETED), size() and valueAt(index),
// which drop the deleted slots first as the library does. Only what is called.
package app.collections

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
