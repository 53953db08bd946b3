// Stand-in for Compose's getAndroidTypefaceStyle(FontWeight, FontStyle) under the name the code calls
// it by (app.parser.InAppActionParser.toTypefaceStyle): Typeface.BOLD from weight 600, ITALIC for
// style flag 1.
package app.parser

import android.graphics.Typeface
import fonts.FontFamilyRef
import fonts.TextStyleSpan

object InAppActionParser {
    @JvmStatic
    fun toTypefaceStyle(weight: FontFamilyRef, styleFlags: Int): Int {
        val bold = weight.weight >= 600
        val italic = TextStyleSpan.hasFlag(styleFlags, 1)
        return when {
            bold && italic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
    }
}
