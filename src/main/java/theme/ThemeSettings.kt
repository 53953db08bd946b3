package theme

import app.style.FontFace
import app.style.FontFaces
import com.elvalin.common.domain.ImageData

/**
 * A CMS text style's parts under the names the composables give them; each builds the app.style
 * class that ThemeUiMapper also makes. Arguments go over in the order the compiled constructors
 * take them.
 */
object ThemeSettings {
    fun Style(colors: app.style.Colors, fonts: app.style.Fonts, uxSettings: String): app.style.Style =
        app.style.Style(colors, fonts, uxSettings)

    fun Colors(backgroundColor: Int, primaryColor: Int, textColor: Int, secondaryColor: ImageData?): app.style.Colors =
        app.style.Colors(backgroundColor, primaryColor, textColor, secondaryColor)

    fun Fonts(heading: FontFace?, body: FontFace): app.style.Fonts = app.style.Fonts(heading, body)

    object Font {
        val HEADING: FontFace = FontFaces.heavy
        val BODY: FontFace = FontFaces.body
    }
}
