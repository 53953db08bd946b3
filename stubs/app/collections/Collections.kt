// Stand-in for AndroidX collection's ArrayMap and LongSparseArray (app.collections.IndexedMap,
// app.collections.LongKeyedArray).
package app.collections

import android.util.LongSparseArray

class IndexedMap<K, V>(@Suppress("UNUSED_PARAMETER") capacity: Int) : HashMap<K, V>()

class LongKeyedArray<V>(@Suppress("UNUSED_PARAMETER") marker: Any?) : LongSparseArray<V>()
