// Stands in for a bounded access-ordered map (a LinkedHashMap that drops its eldest entry once it
// holds more than its capacity over its load factor) under the name the code uses.
package app.cache

open class LruMap(initialCapacity: Int, loadFactor: Float, accessOrder: Boolean) :
    LinkedHashMap<Any?, Any?>(initialCapacity, loadFactor, accessOrder) {
    private val maxEntries = (initialCapacity * loadFactor).toInt()

    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean = size > maxEntries
}
