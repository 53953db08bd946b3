// Stands in for Compose graphics under the readable names the tree's compiled composables use:
// graphics.ColorUtils.withAlpha (Color.copy(alpha)), graphics.Shapes.rectangle (RectangleShape) and
// graphics.TintFilter (ColorFilter.tint(color) as the compiled call with defaults writes it).
// Colours are packed ARGB Longs, as theme.AppColors keeps them.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object ColorUtils {
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color).copy(alpha = alpha).value
}

object Shapes {
    @JvmField
    val rectangle: Shape = RectangleShape
}

class TintFilter(val color: Long, defaults: Int) {
    val filter: ColorFilter = ColorFilter.tint(Color(color))
}
