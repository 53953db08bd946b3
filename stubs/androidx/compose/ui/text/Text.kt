// Stands in for Jetpack Compose (androidx.compose.ui.text): text styles are kept as values; text
// is not measured or drawn.
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

class PlatformTextStyle(val includeFontPadding: Boolean = false)

data class TextStyle(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val fontStyle: FontStyle? = null,
    val fontFamily: FontFamily? = null,
    val letterSpacing: TextUnit = TextUnit.Unspecified,
    val textDecoration: TextDecoration? = null,
    val textAlign: TextAlign = TextAlign.Unspecified,
    val lineHeight: TextUnit = TextUnit.Unspecified,
    val platformStyle: PlatformTextStyle? = null
) {
    fun merge(other: TextStyle?): TextStyle = other ?: this

    /** The style's character part (only its font size is read). */
    val spanStyle: SpanStyle get() = SpanStyle(fontSize)

    companion object {
        val Default = TextStyle()
    }
}

/** Compose's SpanStyle: the character part of a text style. */
class SpanStyle(val fontSize: TextUnit = TextUnit.Unspecified)

class AnnotatedString(val text: String) : CharSequence by text {
    override fun toString(): String = text
}
