// Stand-in for androidx.lifecycle.viewmodel (lifecycle-viewmodel): CreationExtras, MutableCreationExtras.
package androidx.lifecycle.viewmodel

/**
 * Extras map keys to values; a missing key gives null, and MutableCreationExtras copies its
 * initial entries.
 */
abstract class CreationExtras internal constructor() {
    internal val map: MutableMap<Key<*>, Any?> = mutableMapOf()

    interface Key<T>

    abstract operator fun <T> get(key: Key<T>): T?

    object Empty : CreationExtras() {
        override fun <T> get(key: Key<T>): T? = null
    }

    companion object {
        @JvmStatic
        inline fun <reified T> Key(): Key<T> = object : Key<T> {}
    }
}

class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {
    init {
        map.putAll(initialExtras.map)
    }

    operator fun <T> set(key: Key<T>, t: T) {
        map[key] = t
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? = map[key] as T?
}
