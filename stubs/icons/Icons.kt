// Stands in for Material 3's Icon(painter, contentDescription = null, tint) under the readable name the
// tree's compiled composables use (icons.Icons.icon).
package icons

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

object Icons {
    @JvmStatic
    fun icon(painter: Painter, tint: graphics.TintFilter, composer: Composer) {
        androidx.compose.material3.Icon(painter, null, tint = Color(tint.color))
    }
}
