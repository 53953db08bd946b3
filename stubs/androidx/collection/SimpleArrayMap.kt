// Stands in for androidx.collection.SimpleArrayMap: a key/value map (get, put) with an initial capacity.
package androidx.collection

open class SimpleArrayMap<K, V>(capacity: Int = 0) {
    private val map = LinkedHashMap<K, V>(maxOf(capacity, 0))

    open fun get(key: K): V? = map[key]

    open fun put(key: K, value: V): V? = map.put(key, value)
}
