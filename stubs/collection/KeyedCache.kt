// Stand-in for androidx.collection's MutableScatterMap / MutableScatterSet under the names Compose's
// internals are called by here: a keyed cache (lookup) and an object set (add).
package collection

class KeyedCache {
    private val map = HashMap<Any?, Any?>()
    fun lookup(key: Any?): Any? = map[key]
    fun put(key: Any?, value: Any?) { map[key] = value }
}

class ObjectSet {
    private val set = LinkedHashSet<Any?>()
    fun add(element: Any?): Boolean = set.add(element)
    operator fun contains(element: Any?): Boolean = element in set
}
