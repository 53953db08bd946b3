/*
 * Draws body text with Material 3 Text, passing the alignment and line limit through.
 */
package text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

/** The app's body text. */
@Composable
fun DefaultText(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE) {
    // maxLines defaults to Int.MAX_VALUE, so text wraps without limit unless the caller caps it.
    Text(text = text, modifier = modifier, textAlign = textAlign, maxLines = maxLines)
}
