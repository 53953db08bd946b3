package app.contentcards2

import androidx.compose.foundation.ScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import app.dispatch3.AppTheme
import app.enums.Alignment
import com.elvalin.common.domain.ImageData
import com.elvalin.common.domain.content.ThemeData
import image.NetworkImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.theme.AppColors

/** The screens' content in the app theme ([changed] as the composer passes it). */
@Suppress("UNUSED_PARAMETER")
fun ThemedContent(content: ComposableLambda, composer: Composer, changed: Int) = AppTheme(content)

/**
 * A screen's remembered action; [kind] selects the body.
 * 16: scrolls [state] (a ScrollState) back to the top in [scope], so a message at the top shows.
 */
class ScopedRunnable(
    @JvmField val kind: Int,
    @JvmField val scope: CoroutineScope,
    @JvmField val state: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            16 -> scope.launch { (state as ScrollState).animateScrollTo(0) }
            else -> {}
        }
    }
}

/**
 * An image filling [modifier]: the image's source, described by its title (else its alt text).
 * [callbacks] is the content scale; bit 4 of [mask] means it was not given, and Fit is used.
 */
@Suppress("UNUSED_PARAMETER")
fun ProductImage(image: ImageData?, modifier: Modifier, callbacks: ContentScale?, composer: Composer, changed: Int, mask: Int) {
    val scale = if ((mask and 4) != 0 || callbacks == null) ContentScale.Fit else callbacks
    NetworkImage(image?.imageSource, image?.title ?: image?.alt, modifier, scale)
}

/** The card texts' colours. */
object CardColors {
    val Primary: Color = AppColors.textDefault
    val Background: Color = AppColors.cardBackground
}

/** A card text's modifier: the text takes its own size. */
class TextModifier

/** A card text's colour, the same in every theme. */
class SolidTextColor(val color: Color)

/** A card text's alignment (Compose's TextAlign values). */
typealias CardTextAlign = TextAlign

/** A card text's style: colour, font size and alignment. */
class CardTextStyle(val color: SolidTextColor, val fontSize: TextUnit, val textAlign: CardTextAlign)

/** A card's text in [style], at most [maxLines] lines. */
@Suppress("UNUSED_PARAMETER")
fun CardText(text: String, modifier: TextModifier, style: CardTextStyle, maxLines: Int, composer: Composer, changed: Int, mask: Int) {
    Text(text = text, color = style.color.color, fontSize = style.fontSize, textAlign = style.textAlign, maxLines = maxLines)
}

/** A text widget's text in its theme and alignment (a missing text shows empty). */
@Suppress("UNUSED_PARAMETER")
fun ThemedImage(content: String?, theme: ThemeData?, alignment: Alignment, modifier: Modifier, composer: Composer, changed: Int) {
    app.ui.util.ThemedImage(content ?: "", theme, alignment, modifier)
}
