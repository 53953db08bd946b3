// Stands in for Jetpack Compose (androidx.compose.foundation.shape) under obfuscated names: e_2 is
// CornerSize(percent), c_2 RoundedCornerShape of four corner sizes. Shapes are values here.
@file:Suppress("ClassName")

package M

import androidx.compose.ui.unit.Dp

class e_2(@JvmField val percent: Int)

class c_2(
    @JvmField val topStartSize: e_2,
    @JvmField val topEndSize: e_2,
    @JvmField val bottomEndSize: e_2,
    @JvmField val bottomStartSize: e_2,
) : androidx.compose.foundation.shape.RoundedCornerShape(
    Dp(topStartSize.percent.toFloat()),
    Dp(topEndSize.percent.toFloat()),
    Dp(bottomEndSize.percent.toFloat()),
    Dp(bottomStartSize.percent.toFloat()),
)
