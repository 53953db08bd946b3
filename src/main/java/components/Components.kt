package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/**
 * The app's basic pieces as the compiled sheet body calls them (composer and change masks last):
 * a drawable's painter and a paragraph of body text.
 */
object Components {
    @JvmStatic
    fun painterFor(id: Int, composer: Composer, changed: Int): Painter = painterResource(id)

    @JvmStatic
    fun Paragraph(
        text: String, modifier: o0.p_2, style: Any?, color: Long, textAlign: Int, maxLines: Int,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        Text(text = text, modifier = modifier)
    }
}
