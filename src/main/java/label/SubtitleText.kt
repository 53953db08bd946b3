package label

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

/** A subtitle line of at most [maxLines] lines, ending in an ellipsis when cut. */
@Composable
fun SubtitleText(text: String, modifier: Modifier = Modifier, maxLines: Int = Int.MAX_VALUE) {
    Text(text = text, modifier = modifier, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
}
