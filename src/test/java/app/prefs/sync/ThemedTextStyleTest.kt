package app.prefs.sync

import app.enums.Alignment
import app.style.FontFaces
import com.elvalin.common.domain.content.ThemeData
import com.elvalin.common.domain.content.ThemeData.BackgroundColour
import com.elvalin.common.domain.content.ThemeData.FontStyle
import com.elvalin.common.domain.content.ThemeData.TextColour
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A CMS theme styles a text widget (ThemeUiMapper): heading and body colours come from the theme's
 * text colours, only the heavy heading style picks the heavy face, and the widget's alignment
 * becomes start / center / end.
 */
@RunWith(RobolectricTestRunner::class)
class ThemedTextStyleTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun theme(heading: FontStyle) = ThemeData(
        headingStyle = heading,
        headingTextColour = TextColour.WHITE,
        textColour = TextColour.BLACK,
        foregroundColour = TextColour.WHITE,
        backgroundColour = BackgroundColour.BLACK,
    )

    @Test
    fun heavyHeadingRightAligned() {
        val style = ThemeUiMapper(context).map(theme(FontStyle.HELVETICA_NEUE_HEAVY) to Alignment.RIGHT)
        assertEquals("end", style.textAlignment)
        assertSame(FontFaces.heavy, style.fonts.headingFontFace)
        assertSame(FontFaces.body, style.fonts.bodyFontFace)
        assertEquals(0xFFFFFFFF.toInt(), style.colors.headingColor)
        assertEquals(0xFF000000.toInt(), style.colors.textColor)
    }

    @Test
    fun otherHeadingStylesFallBackToRegular() {
        val style = ThemeUiMapper(context).map(theme(FontStyle.VANITAS) to Alignment.LEFT)
        assertEquals("start", style.textAlignment)
        assertSame(FontFaces.regular, style.fonts.headingFontFace)
    }
}
