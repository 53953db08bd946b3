package ui.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** Compose's Color.toArgb under the obfuscated name ui.graphics.ColorUtils: a packed Compose colour as an ARGB int. */
object ColorUtils {
    @JvmStatic
    fun toArgb(color: Long): Int = Color(color).toArgb()
}
