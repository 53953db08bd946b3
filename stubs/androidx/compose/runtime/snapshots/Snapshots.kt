// Stands in for Jetpack Compose (androidx.compose.runtime.snapshots): a list and a map whose reads
// are recorded and whose writes recompose their readers, and Snapshot's few helpers.
package androidx.compose.runtime.snapshots

import androidx.compose.runtime.StateObjectImpl

class SnapshotStateList<T> : StateObjectImpl(), MutableList<T>, RandomAccess {
    private val items = ArrayList<T>()

    private fun <R> reading(block: () -> R): R {
        read()
        return block()
    }

    private fun <R> writing(block: () -> R): R {
        val r = block()
        written()
        return r
    }

    override val size: Int get() = reading { items.size }
    override fun contains(element: T): Boolean = reading { items.contains(element) }
    override fun containsAll(elements: Collection<T>): Boolean = reading { items.containsAll(elements) }
    override fun get(index: Int): T = reading { items[index] }
    override fun indexOf(element: T): Int = reading { items.indexOf(element) }
    override fun isEmpty(): Boolean = reading { items.isEmpty() }
    override fun iterator(): MutableIterator<T> = listIterator()
    override fun lastIndexOf(element: T): Int = reading { items.lastIndexOf(element) }
    override fun listIterator(): MutableListIterator<T> = listIterator(0)
    override fun listIterator(index: Int): MutableListIterator<T> = reading {
        // Compose's list iterator writes through to the list; this one walks a copy and throws on
        // remove, add and set.
        val copy = ArrayList(items).listIterator(index)
        object : MutableListIterator<T> by copy {
            override fun remove() = throw UnsupportedOperationException()
            override fun add(element: T) = throw UnsupportedOperationException()
            override fun set(element: T) = throw UnsupportedOperationException()
        }
    }
    /**
     * A copy, unlike Compose's subList view, so writes to it never reach this list.
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> = reading { ArrayList(items.subList(fromIndex, toIndex)) }
    override fun add(element: T): Boolean = writing { items.add(element) }
    override fun add(index: Int, element: T) = writing { items.add(index, element) }
    override fun addAll(index: Int, elements: Collection<T>): Boolean = writing { items.addAll(index, elements) }
    override fun addAll(elements: Collection<T>): Boolean = writing { items.addAll(elements) }
    override fun clear() = writing { items.clear() }
    override fun remove(element: T): Boolean = writing { items.remove(element) }
    override fun removeAll(elements: Collection<T>): Boolean = writing { items.removeAll(elements.toSet()) }
    override fun removeAt(index: Int): T = writing { items.removeAt(index) }
    override fun retainAll(elements: Collection<T>): Boolean = writing { items.retainAll(elements.toSet()) }
    override fun set(index: Int, element: T): T = writing { items.set(index, element) }

    fun removeRange(fromIndex: Int, toIndex: Int) = writing { items.subList(fromIndex, toIndex).clear() }
    fun toList(): List<T> = reading { ArrayList(items) }

    override fun equals(other: Any?): Boolean = other is List<*> && reading { items == other }
    override fun hashCode(): Int = reading { items.hashCode() }
    override fun toString(): String = "SnapshotStateList(value=$items)"
}

class SnapshotStateMap<K, V> : StateObjectImpl(), MutableMap<K, V> {
    private val map = LinkedHashMap<K, V>()

    override val size: Int get() { read(); return map.size }
    override fun containsKey(key: K): Boolean { read(); return map.containsKey(key) }
    override fun containsValue(value: V): Boolean { read(); return map.containsValue(value) }
    override fun get(key: K): V? { read(); return map[key] }
    override fun isEmpty(): Boolean { read(); return map.isEmpty() }
    /**
     * Entries, keys and values are copies here, unlike Compose's live views, so changing them
     * leaves the map unchanged.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>> get() { read(); return LinkedHashMap(map).entries }
    override val keys: MutableSet<K> get() { read(); return LinkedHashSet(map.keys) }
    override val values: MutableCollection<V> get() { read(); return ArrayList(map.values) }
    override fun clear() { map.clear(); written() }
    override fun put(key: K, value: V): V? { val r = map.put(key, value); written(); return r }
    override fun putAll(from: Map<out K, V>) { map.putAll(from); written() }
    override fun remove(key: K): V? { val r = map.remove(key); written(); return r }
    fun toMap(): Map<K, V> { read(); return LinkedHashMap(map) }
}

/** Writes take effect at once here, so a snapshot is the present state. */
object Snapshot {
    fun sendApplyNotifications() {}
    fun <T> withMutableSnapshot(block: () -> T): T = block()
    /**
     * Reads are still recorded here, unlike Compose, which suppresses read observation inside the
     * block.
     */
    fun <T> withoutReadObservation(block: () -> T): T = block()
}
