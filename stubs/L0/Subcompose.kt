// Stands in for Jetpack Compose's SubcomposeMeasureScope (L0.f0_2: g is subcompose(slotId, content),
// N toDp of pixels, i0 roundToPx of dp) and Measurable (L0.K_2: z is measure(constraints)) under
// their obfuscated names. No subcomposition runs here: nothing lays out.
@file:Suppress("ClassName")

package L0

interface K_2 {
    fun z(constraints: Long): X_2
}

interface f0_2 : N_2, androidx.compose.ui.unit.Density {
    fun g(slotId: Any?, content: Function2<*, *, *>): List<*>

    fun N(px: Int): Float = px / density

    fun i0(dp: Float): Int = Math.round(dp * density)
}
