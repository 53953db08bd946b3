package app.products

import androidx.compose.ui.graphics.Color

/**
 * The colours the profile cards' buttons use: the blue of a button's text and icon
 * (res/values/colors.xml infoBlue).
 */
object CardColors {
    val BlueButtonTextColor: Color = Color(0xFF1565C0L)
}
