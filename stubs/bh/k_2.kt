@file:Suppress("ClassName")

package bh

/** Kotlin's ranges helpers (kotlin.ranges.RangesKt) under the obfuscated name the pager effect calls: [f] is coerceIn. */
object k_2 {
    @JvmStatic
    fun f(value: Float, minimum: Float, maximum: Float): Float = value.coerceIn(minimum, maximum)
}
