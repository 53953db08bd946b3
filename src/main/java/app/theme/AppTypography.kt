package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * The app's Compose text styles as the readable composables use them.
 */
object AppTypography {
    val body: TextStyle = theme.AppTypography.body
    val paragraph: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 24.sp)
    val linkParagraph: TextStyle = paragraph.copy(textDecoration = TextDecoration.Underline)
}
