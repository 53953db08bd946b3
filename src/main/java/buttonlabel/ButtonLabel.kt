package buttonlabel

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A button's label in the decompiled call form (text, colour, modifier, text align, font size,
 * letter spacing, max lines, composer, changed, default mask): [text] in [color].
 */
object ButtonLabel {
    @JvmStatic
    @Composable
    fun render(
        text: String,
        color: Long,
        modifier: Modifier?,
        textAlign: Int,
        fontSize: Long,
        letterSpacing: Long,
        maxLines: Int,
        composer: Any?,
        changed: Int,
        defaults: Int,
    ) {
        Text(text, modifier ?: Modifier, color = Color(color))
    }
}
