// Stands in for Jetpack Compose foundation's WindowInsets under its obfuscated name F.u0_2 (a left,
// b top, c right, d bottom, in pixels) and WindowInsets.asPaddingValues(density) as F.S_2. No window
// reports insets here: the stand-in's insets are what it is built with (zero by default).
@file:Suppress("ClassName", "FunctionName")

package F

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

open class u0_2(
    private val left: Int = 0,
    private val top: Int = 0,
    private val right: Int = 0,
    private val bottom: Int = 0,
) {
    fun a(density: Density, layoutDirection: LayoutDirection): Int = left
    fun b(density: Density): Int = top
    fun c(density: Density, layoutDirection: LayoutDirection): Int = right
    fun d(density: Density): Int = bottom
}

/** asPaddingValues: the insets as padding in dp, start and end following the layout direction. */
fun S_2(insets: u0_2, density: Density): PaddingValues {
    val scale = density.density
    return PaddingValues(
        Dp(insets.a(density, LayoutDirection.Ltr) / scale),
        Dp(insets.b(density) / scale),
        Dp(insets.c(density, LayoutDirection.Ltr) / scale),
        Dp(insets.d(density) / scale),
    )
}
