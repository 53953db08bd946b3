/*
 * Holds a style's heading and text colours as plain Int values, plus an optional background colour
 * and image. Its companion also holds fixed Compose colours.
 */
package app.style

import com.elvalin.common.domain.ImageData

data class Colors(
    val headingColor: Int,
    val textColor: Int,
    val backgroundColour: Int?,
    val backgroundImage: ImageData?
) {
    /** The fixed Compose colours of the app's plain (un-themed) elements. */
    companion object {
        val COLOR_WHITE = androidx.compose.ui.graphics.Color(0xFFFFFFFFL)
        val COLOR_BLACK = androidx.compose.ui.graphics.Color(0xFF000000L)
        val COLOR_PRESSED = androidx.compose.ui.graphics.Color(theme.AppColors.neutral)
        val COLOR_DISABLED = androidx.compose.ui.graphics.Color(theme.AppColors.buttonTextDisabled)
    }
}
