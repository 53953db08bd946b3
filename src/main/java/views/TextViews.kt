package views

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The design system's text in the decompiled call form (text, modifier, style, color, onClick,
 * composer, changed, default mask): [text] in [style], in [color] unless
 * the mask leaves it out (bit 8); with [onClick] the text is a link that runs it when tapped.
 */
object TextViews {
    @JvmStatic
    @Composable
    fun text(text: String, modifier: Modifier?, style: TextStyle, color: Long, onClick: Function0<*>?, composer: Any?, changed: Int, defaults: Int) {
        val base = modifier ?: Modifier
        Text(
            text,
            if (onClick != null) base.clickable { onClick.invoke() } else base,
            color = if ((defaults and 8) != 0) Color.Unspecified else Color(color),
            style = style,
        )
    }
}
