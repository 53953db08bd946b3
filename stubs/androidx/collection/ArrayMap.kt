// Stands in for androidx.collection.ArrayMap: a key/value map (kept in insertion order).
package androidx.collection

open class ArrayMap<K, V>(capacity: Int = 0) : LinkedHashMap<K, V>(maxOf(capacity, 1))
