// Stand-in for androidx.collection.SimpleArrayMap under the name app.coordinator.TypedHolder uses: the
// arraymap.PooledArrayMap stand-in with SimpleArrayMap's index access (entries in insertion order).
package app.collections

import arraymap.PooledArrayMap

class IndexedMap<K, V>(capacity: Int) : PooledArrayMap<K, V>() {
    fun indexOfKey(key: K): Int = keys.indexOf(key)

    fun valueAt(index: Int): V = values.elementAt(index)

    fun removeAt(index: Int): V = remove(keys.elementAt(index)) as V
}
