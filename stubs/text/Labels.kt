// Stands in for Material 3's Text(text, modifier, color, ...) as the compiled call with defaults writes
// it, under the readable name the tree uses (text.Labels.label: text, colour, modifier, then the
// defaulted font size, letter spacing, line height, max lines, the composer, changed and the defaults
// mask).
package text

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object Labels {
    @JvmStatic
    fun label(
        text: String, color: Long, modifier: o0.p_2, overflow: Int, fontSize: Long, lineHeight: Long, maxLines: Int,
        composer: Composer, changed: Int, defaults: Int
    ) {
        androidx.compose.material3.Text(text, modifier, color = Color(color))
    }
}
