/*
 * Draws a product title as a single Material text whose overflow ends in an ellipsis.
 */
package app.ui.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/** A product title cut to [maxLines] lines with an ellipsis. */
@Composable
fun ProductTitleText(text: String, style: TextStyle, modifier: Modifier = Modifier, maxLines: Int = Int.MAX_VALUE, textAlign: TextAlign? = null) {
    // The default Int.MAX_VALUE leaves the line count unlimited, and a null textAlign leaves
    // alignment to the style.
    Text(text, modifier, textAlign = textAlign, overflow = TextOverflow.Ellipsis, maxLines = maxLines, style = style)
}
