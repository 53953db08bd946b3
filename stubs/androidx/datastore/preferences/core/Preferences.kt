// Stand-in for androidx.datastore:datastore-preferences-core's Preferences, MutablePreferences,
// Preferences.Key and the edit extension.
package androidx.datastore.preferences.core

import androidx.datastore.core.DataStore
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

abstract class Preferences internal constructor() {
    class Key<T> internal constructor(val name: String) {
        infix fun to(value: T): Pair<T> = Pair(this, value)

        override fun equals(other: Any?): Boolean = if (other is Key<*>) name == other.name else false

        override fun hashCode(): Int = name.hashCode()

        override fun toString(): String = name
    }

    class Pair<T> internal constructor(internal val key: Key<T>, internal val value: T)

    abstract operator fun <T> contains(key: Key<T>): Boolean

    abstract operator fun <T> get(key: Key<T>): T?

    abstract fun asMap(): Map<Key<*>, Any>

    fun toMutablePreferences(): MutablePreferences =
        MutablePreferences(asMap().toMutableMap(), startFrozen = false)

    fun toPreferences(): Preferences = MutablePreferences(asMap().toMutableMap(), startFrozen = true)
}

class MutablePreferences internal constructor(
    internal val preferencesMap: MutableMap<Key<*>, Any> = mutableMapOf(),
    startFrozen: Boolean = true,
) : Preferences() {
    private val frozen = AtomicBoolean(startFrozen)

    internal fun checkNotFrozen() {
        check(!frozen.get()) { "Do mutate preferences once returned to DataStore." }
    }

    internal fun freeze() {
        frozen.set(true)
    }

    override operator fun <T> contains(key: Key<T>): Boolean = preferencesMap.containsKey(key)

    @Suppress("UNCHECKED_CAST")
    override operator fun <T> get(key: Key<T>): T? {
        val value = preferencesMap[key]
        return if (value is ByteArray) value.copyOf() as T else value as T?
    }

    override fun asMap(): Map<Key<*>, Any> = Collections.unmodifiableMap(preferencesMap.entries.associate { entry ->
        when (val value = entry.value) {
            is ByteArray -> entry.key to value.copyOf()
            else -> entry.key to entry.value
        }
    })

    operator fun <T> set(key: Key<T>, value: T) {
        setUnchecked(key, value)
    }

    internal fun setUnchecked(key: Key<*>, value: Any?) {
        checkNotFrozen()
        when (value) {
            null -> remove(key)
            is Set<*> -> preferencesMap[key] = Collections.unmodifiableSet(value.toSet())
            is ByteArray -> preferencesMap[key] = value.copyOf()
            else -> preferencesMap[key] = value
        }
    }

    operator fun plusAssign(prefs: Preferences) {
        checkNotFrozen()
        preferencesMap += prefs.asMap()
    }

    operator fun plusAssign(pair: Preferences.Pair<*>) {
        checkNotFrozen()
        putAll(pair)
    }

    operator fun minusAssign(key: Preferences.Key<*>) {
        checkNotFrozen()
        remove(key)
    }

    fun putAll(vararg pairs: Preferences.Pair<*>) {
        checkNotFrozen()
        pairs.forEach { setUnchecked(it.key, it.value) }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> remove(key: Preferences.Key<T>): T {
        checkNotFrozen()
        return preferencesMap.remove(key) as T
    }

    fun clear() {
        checkNotFrozen()
        preferencesMap.clear()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is MutablePreferences) return false
        if (other.preferencesMap === preferencesMap) return true
        if (other.preferencesMap.size != preferencesMap.size) return false
        return other.preferencesMap.all { (key, value) ->
            val mine = preferencesMap[key]
            if (value is ByteArray) mine is ByteArray && value.contentEquals(mine) else value == mine
        }
    }

    override fun hashCode(): Int = preferencesMap.entries.sumOf { (key, value) ->
        if (value is ByteArray) key.hashCode() xor value.contentHashCode() else key.hashCode() xor value.hashCode()
    }

    override fun toString(): String = preferencesMap.entries.joinToString(
        separator = ",\n", prefix = "{\n", postfix = "\n}"
    ) { entry ->
        val value = when (val v = entry.value) {
            is ByteArray -> v.joinToString(", ", "[", "]")
            else -> "${entry.value}"
        }
        "  ${entry.key.name} = $value"
    }
}

suspend fun DataStore<Preferences>.edit(transform: suspend (MutablePreferences) -> Unit): Preferences {
    return this.updateData {
        it.toMutablePreferences().apply { transform(this) }
    }
}
