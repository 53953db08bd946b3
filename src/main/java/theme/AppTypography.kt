package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The app's Compose text styles: sizes and weights of the headings, body and small texts.
 */
object AppTypography {
    val title: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp)
    val body: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)
    val caption: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)
    val label: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp, lineHeight = 16.sp)
}
