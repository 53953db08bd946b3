package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's Compose colours as the readable composables use them (Color values), from the
 * palette in res/values/colors.xml.
 */
object AppColors {
    val cardBackground: Color = Color(0xFFF7F5F2L)
    val light: Color = Color(0xFFFFFFFFL)
    val textDefault: Color = Color(0xFF1A1A1AL)
    val screenBackground: Color = Color(0xFFF7F5F2L)
}
