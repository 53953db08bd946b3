// Stands in for Glide's Options (com.bumptech.glide.load.Options) under the obfuscated name a6.j: the
// options a load or an encoder is given, option to value.
@file:Suppress("ClassName")

package a6

open class j {
    @JvmField val values: MutableMap<Any, Any?> = LinkedHashMap()
}
