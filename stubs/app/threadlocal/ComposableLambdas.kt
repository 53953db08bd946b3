// Stands in for Compose's SnapshotThreadLocal internals (the thread-keyed value map, its empty state
// and the unset marker) under the names app.imageloading.ImageRequestHandler uses.
package app.threadlocal

object UnsetMarker {
    @JvmField val value: Long = -1L
}

object ComposableLambdas {
    @JvmField val emptyState = LongSparseArray2(LongArray(0), arrayOfNulls(0))

    /** Outside a composition there is no key: the unset marker. */
    fun currentKey(): Long = UnsetMarker.value
}

/** A sorted long-keyed map as Compose's SnapshotThreadLocalMap keeps it. */
class LongSparseArray2(private val keys: LongArray, @JvmField val values: Array<Any?>) {
    fun indexOfKey(key: Long): Int = keys.indexOfFirst { it == key }

    fun withEntry(key: Long, value: Any?): LongSparseArray2 {
        val at = keys.indexOfFirst { it > key }.let { if (it < 0) keys.size else it }
        val newKeys = LongArray(keys.size + 1)
        val newValues = arrayOfNulls<Any?>(keys.size + 1)
        for (i in 0 until at) { newKeys[i] = keys[i]; newValues[i] = values[i] }
        newKeys[at] = key
        newValues[at] = value
        for (i in at until keys.size) { newKeys[i + 1] = keys[i]; newValues[i + 1] = values[i] }
        return LongSparseArray2(newKeys, newValues)
    }
}
