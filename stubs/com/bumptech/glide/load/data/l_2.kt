// Stand-in for Glide's LruCache under its obfuscated name l_2: a map that drops its least recently
// used entry beyond maxSize entries. R8 merged Tag Manager's container URL builder into it (w).
package com.bumptech.glide.load.data

class l_2(private val maxSize: Int) {
    constructor(maxSize: Long) : this(maxSize.toInt())

    private val map = object : LinkedHashMap<Any?, Any?>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean = size > maxSize
    }

    @Synchronized
    fun get(key: Any?): Any? = map[key]

    @Synchronized
    fun put(key: Any?, value: Any?): Any? = map.put(key, value)

    @Synchronized
    fun remove(key: Any?): Any? = map.remove(key)

    @Synchronized
    fun clear() = map.clear()

    val size: Int @Synchronized get() = map.size

    companion object {
        /** As Tag Manager's network loader's URL builder: the container server URL of a request. */
        @JvmStatic
        fun w(request: script.ops.ModalMessageWrapper): String = script.ops.ModalMessageWrapper.urlFor(request)
    }
}
