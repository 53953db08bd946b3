// Stands in for androidx.collection.SimpleArrayMap: a key/value map (get, put) with an initial capacity;
// maps with the same entries are equal.
package androidx.collection

open class SimpleArrayMap<K, V>(capacity: Int = 0) {
    private val map = LinkedHashMap<K, V>(maxOf(capacity, 0))

    open fun get(key: K): V? = map[key]

    open fun put(key: K, value: V): V? = map.put(key, value)

    override fun equals(other: Any?): Boolean = this === other || (other is SimpleArrayMap<*, *> && other.map == map)

    override fun hashCode(): Int = map.hashCode()

    override fun toString(): String = map.toString()
}
