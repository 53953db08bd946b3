// Stands in for Jetpack Compose material3's Icon under the readable name app.dispatch6.IconLabel:
// the Kotlin callers call it as IconLabel(painter, ...), the decompiled Java as IconLabel.display(...).
@file:JvmName("IconLabel")

package app.dispatch6

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun IconLabel(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painter, contentDescription, modifier, tint)

/** Icon(imageVector, contentDescription, modifier, tint) in the decompiled form (composer, changed, defaults mask). */
fun display(
    image: ImageVector,
    contentDescription: String?,
    modifier: o0.p_2?,
    tint: Long,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // Bits 2 and 3 of the defaults mask: the modifier and the tint take their defaults.
    val m = if (defaults and 4 != 0 || modifier == null) o0.p_2.Companion else modifier
    val t = if (defaults and 8 != 0) Color.Unspecified else Color(tint)
    Icon(image, contentDescription, m, t)
}
