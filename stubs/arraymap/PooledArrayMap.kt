// Stand-in for androidx.collection.SimpleArrayMap (the ArrayMap behind CoordinatorLayout's dependency
// graph): a key/value map.
package arraymap

open class PooledArrayMap<K, V> : LinkedHashMap<K, V>()
