package theme

import android.graphics.drawable.GradientDrawable
import app.api2.Data
import app.api2.ShopApi
import app.auth4.SessionAgainstReplacementServersTest
import app.content.ThemeSuccess
import app.gifs.api.FetchGifById
import app.identity.AppIdentityProvider
import app.mapping.ThemeMapper
import app.network.NetworkConnectivity
import com.elvalin.common.domain.content.ThemeData
import com.elvalin.mothership.model.ThemedSection
import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector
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
import server.ReplacementServers
import ui.AuthCurrentUserFlow

/**
 * A CMS theme from the backend (a calendar themed section) styles the screen header: ThemeMapper
 * turns the CMS theme into ThemeData and ThemeSettingsStyle gives the header its colours, media
 * and light/dark reading.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SessionAgainstReplacementServersTest.App::class)
class CmsThemeStyleTest {
    private val identity = object : AppIdentityProvider {
        override suspend fun resolve(value: String?): String? = value
        override suspend fun fetchAuthResult(): Result<String?> = Result.failure(IllegalStateException("no attestation service"))
    }

    private val nobody = object : AbstractFlow<AuthCurrentUserFlow.CurrentUser?>(), AuthCurrentUserFlow {
        override suspend fun collectSafely(collector: FlowCollector<AuthCurrentUserFlow.CurrentUser?>) = collector.emit(null)
    }

    private lateinit var api: ShopApi

    @Before
    fun start() {
        ReplacementServers.start()
        ShopApi.instance = null
        val app = RuntimeEnvironment.getApplication()
        api = ShopApi.factory.t(System.getProperty(ReplacementServers.API_URL), identity, app, NetworkConnectivity(app), nobody)
    }

    @After
    fun stop() {
        ShopApi.instance = null
        ReplacementServers.stop()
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
