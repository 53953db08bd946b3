// Stands in for Jetpack Compose's font scaling (androidx.compose.ui.unit.fontscaling) under the
// obfuscated package l1: a_2 is FontScaleConverter (a sp to dp, b dp to sp), b_2
// FontScaleConverterFactory (a forScale: null where the scale is linear, as below 1.03).
@file:Suppress("ClassName")

package l1

interface a_2 {
    fun a(sp: Float): Float

    fun b(dp: Float): Float
}

object b_2 {
    /** forScale: the non-linear tables are not carried here, so every scale is linear (null). */
    @JvmStatic
    fun a(fontScale: Float): a_2? = null
}
