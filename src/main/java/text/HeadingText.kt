package text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/** The app's heading text (text, colour, modifier, heading level, alignment), as RenteRelContent calls it. */
@Composable
fun HeadingText(text: String, color: Color, modifier: Modifier, level: Int, textAlign: TextAlign? = null) {
    Text(text = text, modifier = modifier, color = color, textAlign = textAlign)
}
