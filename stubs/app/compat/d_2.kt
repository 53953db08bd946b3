@file:Suppress("ClassName")

package app.compat

/** Compose's util MathHelpers under the obfuscated name the pager effect calls: [A] is lerp. */
object d_2 {
    @JvmStatic
    fun A(start: Float, stop: Float, fraction: Float): Float = (1 - fraction) * start + fraction * stop
}
