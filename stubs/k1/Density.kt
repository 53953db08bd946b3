// Stands in for Jetpack Compose (androidx.compose.ui.unit) under obfuscated names: k1.e_2 is
// DensityImpl (density, fontScale and its font-scale converter), k1.n_2 LinearFontScaleConverter.
@file:Suppress("ClassName")

package k1

class e_2(
    override val density: Float,
    override val fontScale: Float,
    @JvmField val converter: l1.a_2,
) : androidx.compose.ui.unit.Density

class n_2(@JvmField val fontScale: Float) : l1.a_2 {
    override fun a(sp: Float): Float = sp * fontScale

    override fun b(dp: Float): Float = dp / fontScale
}
