package theme

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.lifecycle.c0_2
import app.account2.AppHelper
import app.prefs.sync.Loading
import app.prefs.sync.Success
import app.prefs.sync.UiState
import app.api2.Data
import app.api2.ShopApi
import app.auth4.SessionAgainstReplacementServersTest
import app.content.ThemeSuccess
import app.gifs.api.FetchGifById
import app.mapping.ThemeMapper
import com.elvalin.common.domain.content.ThemeData
import com.elvalin.mothership.model.ThemedSection
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.ReplacementApi
import server.ReplacementServers

/**
 * A CMS theme from the backend (a calendar themed section) styles the screen header: ThemeMapper
 * turns the CMS theme into ThemeData and ThemeSettingsStyle gives the header its colours, media
 * and light/dark reading.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SessionAgainstReplacementServersTest.App::class)
class CmsThemeStyleTest {
    private lateinit var api: ShopApi

    @Before
    fun start() {
        ReplacementServers.start()
        ShopApi.instance = null
        val app = RuntimeEnvironment.getApplication()
        api = ReplacementApi.shopApi(app)
    }

    @After
    fun stop() {
        ShopApi.instance = null
        ReplacementServers.stop()
    }

    @Test
    fun theHeaderTakesTheThemeTheProviderLoads() {
        val context = RuntimeEnvironment.getApplication()
        ThemeStyleProvider.cache.clear()
        val background = View(context)
        val title = TextView(context)
        val subtitle = TextView(context)
        val consumed = mutableListOf<Any?>()
        val provider = ThemeStyleProvider(context, AppHelper(background, null, listOf(title, subtitle), { style: Any? -> consumed.add(style) }))
        val state = c0_2<UiState<*>>(Loading<Any>(null))
        provider.loadTheme(state, true)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        // While the theme loads the header is neutral: white.
        assertTrue(consumed.last() is NeutralStyle)
        assertEquals(context.getColor(R.color.white), (background.background as ColorDrawable).color)

        state.setValue(Success(ThemeSuccess("night-out", themeOf("night-out"))))
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val style = consumed.last() as ThemeSettingsStyle
        assertEquals(context.getColor(R.color.night_crimson), (background.background as ColorDrawable).color)
        assertEquals(context.getColor(R.color.white), title.currentTextColor)
        assertEquals(context.getColor(R.color.white), subtitle.currentTextColor)
        // The home theme is kept: a second header of the home screen takes it without loading.
        assertTrue(ThemeStyleProvider.cache["home"] === style)
        val again = mutableListOf<Any?>()
        ThemeStyleProvider(context, AppHelper(View(context), null, emptyList<TextView>(), { s: Any? -> again.add(s) })).loadTheme(c0_2(), true)
        assertTrue(again.single() === style)

        // A theme without background media falls back to the default style.
        ThemeStyleProvider.cache.clear()
        ThemeStyleProvider(context, AppHelper(background, null, listOf(title), { s: Any? -> consumed.add(s) }))
            .loadTheme(c0_2<UiState<*>>(Success(ThemeSuccess("summer", themeOf("summer")))), false)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertTrue(consumed.last() is DefaultStyle)
        assertEquals(context.getColor(R.color.pillowTalk), (consumed.last() as DefaultStyle).backgroundColor)
    }

    private fun themeOf(section: String): ThemeData {
        val result = runBlocking { FetchGifById(api.apiClients(), "GB", section).execute() }
        assertTrue(result.toString(), result is Data<*>)
        return ThemeMapper().map(((result as Data<*>).data as ThemedSection).theme!!)
    }

    @Test
    fun aCmsThemeColoursTheHeader() {
        val context = RuntimeEnvironment.getApplication()
        val nightOut = themeOf("night-out")
        assertEquals(ThemeData.FontStyle.TENOR_SANS, nightOut.headingStyle)
        val style = ThemeSettingsStyle(context, ThemeSuccess("night-out", nightOut))
        assertEquals(context.getColor(R.color.night_crimson), style.backgroundColor)
        assertEquals(context.getColor(R.color.white), style.textColor)
        assertEquals(context.getColor(R.color.white), style.accentColor)
        assertEquals("https://img.shop.example/theme-night-out.jpg", style.image!!.imageSource)
        assertNull(style.video)
        // A flat crimson background: no gradient, and the header reads as dark.
        assertNull(style.backgroundDrawable)
        assertFalse(style.isLight)

        // Missing CMS colours take the mapper's defaults; a gradient background gives a gradient.
        val summer = themeOf("summer")
        assertEquals(ThemeData.TextColour.GOLD, summer.headingTextColour)
        val gradient = ThemeSettingsStyle(context, ThemeSuccess("summer", summer.copy(backgroundColour = ThemeData.BackgroundColour.PILLOW_TALK_GRADIENT)))
        assertTrue(gradient.backgroundDrawable is GradientDrawable)
        assertEquals(context.getColor(R.color.gold), gradient.textColor)
        assertTrue(gradient.isLight)
    }
}
