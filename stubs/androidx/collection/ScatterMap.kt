// Stands in for androidx.collection's ScatterMap / MutableScatterMap (also named w.G_2, with the
// obfuscated members a clear, b containsKey, g get, l set). A LinkedHashMap keeps the entries.
package androidx.collection

open class ScatterMap<K, V> {
    internal val entries = LinkedHashMap<K, V>()

    operator fun get(key: K): V? = entries[key]
    fun containsKey(key: K): Boolean = entries.containsKey(key)
    val size: Int get() = entries.size
    fun isEmpty(): Boolean = entries.isEmpty()

    /** containsKey */
    fun b(key: K): Boolean = containsKey(key)

    /** get */
    fun g(key: K): V? = get(key)

    override fun toString(): String = entries.toString()
}

open class MutableScatterMap<K, V>(initialCapacity: Int = 6) : ScatterMap<K, V>() {
    operator fun set(key: K, value: V) {
        entries[key] = value
    }

    fun remove(key: K): V? = entries.remove(key)
    fun clear() = entries.clear()

    /** clear */
    fun a() = clear()

    /** set */
    fun l(key: K, value: V) = set(key, value)
}

/** The empty group-metadata array the scatter collections start from (ScatterMapKt.EmptyGroup). */
object ScatterMapKt {
    @JvmField
    val EmptyGroup: LongArray = longArrayOf(-9187201950435737345L)
}
