/*
 * Holds the product card's label background colour and its label, title and subtitle text styles;
 * all but the title style are taken from the shared theme objects.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Colours and text styles of the product card's composables. */
object ProductCardStyles {
    val labelBackground: Color = Color(theme.AppColors.neutral)
    val labelStyle: TextStyle = theme.AppTypography.label
    val titleStyle: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, lineHeight = 20.sp)
    val subtitleStyle: TextStyle = theme.AppTypography.caption
}
