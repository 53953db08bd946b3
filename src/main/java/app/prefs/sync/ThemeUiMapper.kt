/*
 * Maps theme data plus a text alignment to a Style: heading, text and background colours are
 * resolved against the Context, the heading font is chosen from the heading style, and the
 * alignment becomes a start, center or end string.
 */
package app.prefs.sync

import android.content.Context
import app.common.Mapper
import app.enums.Alignment
import app.style.Colors
import app.style.FontFaces
import app.style.Fonts
import app.style.Style
import com.elvalin.common.domain.content.ThemeData.FontStyle as HeadingStyle
import com.elvalin.common.domain.content.ThemeData
import theme.getThemeColorRes
import theme.resolveTextColor

class ThemeUiMapper(
    private val context: Context
) : Mapper<Pair<ThemeData, Alignment>, Style> {

    override fun map(value: Pair<ThemeData, Alignment>): Style {
        val (themeData, alignment) = value

        val heading = themeData.headingTextColour.resolveTextColor(context)
        val body = themeData.textColour.resolveTextColor(context)
        // The background goes through getThemeColorRes to a colour resource, and context.getColor
        // reads its value for the current configuration, while heading and body use
        // resolveTextColor instead.
        val background = themeData.backgroundColour.getThemeColorRes().let { colorRes ->
            context.getColor(colorRes)
        }

        val colors = Colors(
            headingColor = heading,
            textColor = body,
            backgroundColour = background,
            backgroundImage = themeData.backgroundImage
        )

        // Only HELVETICA_NEUE_HEAVY gets the heavy face; every other heading style uses regular,
        // and the body font is fixed.
        val headingFont = when (themeData.headingStyle) {
            HeadingStyle.HELVETICA_NEUE_HEAVY -> FontFaces.heavy
            else -> FontFaces.regular
        }

        val bodyFont = FontFaces.body

        val typography = Fonts(
            headingFontFace = headingFont,
            bodyFontFace = bodyFont
        )
        val textAlign = when (alignment) {
            Alignment.LEFT -> "start"
            Alignment.CENTER -> "center"
            Alignment.RIGHT -> "end"
        }

        return Style(
            colors = colors,
            fonts = typography,
            textAlignment = textAlign
        )
    }
}
