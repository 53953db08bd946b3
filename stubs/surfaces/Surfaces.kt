// Stands in for Material 3's Surface(modifier, shape, color, contentColor, border, shadowElevation,
// content) as the compiled call writes it, under the readable name the tree uses
// (surfaces.Surfaces.surface). The content is a compiled composable lambda (composer, changed).
package surfaces

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object Surfaces {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun surface(
        modifier: o0.p_2, shape: Shape, color: Long, contentColor: Long, border: Any?, elevation: Float,
        content: Function2<*, *, *>, composer: Composer, changed: Int
    ) {
        androidx.compose.material3.Surface(modifier = modifier, shape = shape, color = Color(color)) {
            (content as Function2<Any?, Any?, Any?>).invoke(composer, 1)
        }
    }
}
