package app.theme

import androidx.compose.ui.graphics.Color

/** The inbox screen's Compose colours (from the palette in res/values/colors.xml). */
object MagicColors {
    val textColor: Color = Color(0xFF1A1A1AL)
    val surfaceColor: Color = Color(0xFFFFFFFFL)
    val backgroundColor: Color = Color(0xFFF7F5F2L)
}
