/*
 * Tests how a backend CMS theme becomes header styling, with every network call answered by the
 * replacement servers. start() starts those servers and builds a fresh ShopApi on them; stop()
 * undoes both. themeOf() fetches a themed section by name through that api and maps its theme to
 * ThemeData, which the first two tests turn into styles. The home-header test instead launches the
 * whole app under BaseApplication and reads the styled views and the style cache.
 */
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
import app.onboarding.OnBoardingStep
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
 * and light/dark reading. From the program's start, the home screen's header is styled by its CMS theme.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SessionAgainstReplacementServersTest.App::class)
class CmsThemeStyleTest {
    /**
     * Rebuilt in start() before every test, so each fetch in themeOf() goes to the servers started
     * for that test.
     */
    private lateinit var api: ShopApi

    @Before
    fun start() {
        ReplacementServers.start()
        // ShopApi.instance is cleared before api is built and again in stop(), so no instance set
        // during one test is still in place for the next.
        ShopApi.instance = null
        val app = RuntimeEnvironment.getApplication()
        api = ReplacementApi.shopApi(app)
    }

    @After
    fun stop() {
        // The instance is cleared while the servers are still up, and only then are the servers
        // stopped.
        ShopApi.instance = null
        ReplacementServers.stop()
    }

    @Test
    fun aThemeWithoutMediaFallsBackToTheDefaultStyle() {
        val context = RuntimeEnvironment.getApplication()
        val background = View(context)
        // Collects every value the AppHelper callback receives, in order; the asserts read only
        // the last one.
        val consumed = mutableListOf<Any?>()
        // A theme without background media falls back to the default style.
        ThemeStyleProvider.cache.clear()
        ThemeStyleProvider(context, AppHelper(background, null, listOf(TextView(context)), { s: Any? -> consumed.add(s) }))
            .loadTheme(c0_2<UiState<*>>(Success(ThemeSuccess("summer", themeOf("summer")))), false)
        // Runs the work posted to the main looper, so the style has reached consumed before the
        // asserts.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertTrue(consumed.last() is DefaultStyle)
        assertEquals(context.getColor(R.color.pillowTalk), (consumed.last() as DefaultStyle).backgroundColor)
    }

    private fun themeOf(section: String): ThemeData {
        // runBlocking runs the suspending fetch to completion on the test thread; the section name
        // picks which themed section the servers return.
        val result = runBlocking { FetchGifById(api.apiClients(), "GB", section).execute() }
        // The result's toString() is the failure message, so a fetch that does not give Data shows
        // what came back instead.
        assertTrue(result.toString(), result is Data<*>)
        // The !! makes a section without a theme fail here with a NullPointerException.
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
        // copy() changes only backgroundColour, so the gradient drawable comes from that one field
        // while the mapped GOLD heading colour stays.
        val gradient = ThemeSettingsStyle(context, ThemeSuccess("summer", summer.copy(backgroundColour = ThemeData.BackgroundColour.PILLOW_TALK_GRADIENT)))
        assertTrue(gradient.backgroundDrawable is GradientDrawable)
        assertEquals(context.getColor(R.color.gold), gradient.textColor)
        assertTrue(gradient.isLight)
    }

    @Test
    @Config(application = com.elvalin.magic.baseApplication.BaseApplication::class)
    fun theHomeHeaderTakesTheCmsTheme() {
        // Cleared so that the "home" entry checked at the end can only have been written by this
        // launch.
        ThemeStyleProvider.cache.clear()
        val app = RuntimeEnvironment.getApplication() as com.elvalin.magic.baseApplication.BaseApplication
        // Saved before the activity is built, so the value is already stored when the launch runs.
        runBlocking { app.userDataStoreRepository.saveOnBoardingStep(OnBoardingStep.COMPLETE) }
        // Starts the activity with the launcher intent the package manager reports; !! fails the
        // test if the package has none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = org.robolectric.Robolectric.buildActivity(com.elvalin.magic.MagicBaseActivity::class.java, launch).setup().get()
        // 40 rounds of idling with a 50 ms sleep give background work about 2 seconds, 40 × 50 ms,
        // to post its results to the main looper.
        repeat(40) { org.robolectric.shadows.ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        val header = activity.findViewById<View>(R.id.fairy_container_background)!!
        val title = activity.findViewById<TextView>(R.id.fairy_title)!!
        val subtitle = activity.findViewById<TextView>(R.id.fairy_subtitle)!!
        // The home screen's header takes the CMS theme "app-home-top-banner": night crimson, white texts.
        assertEquals(context().getColor(R.color.night_crimson), (header.background as ColorDrawable).color)
        assertEquals(context().getColor(R.color.white), title.currentTextColor)
        assertEquals(context().getColor(R.color.white), subtitle.currentTextColor)
        assertTrue(ThemeStyleProvider.cache["home"] is ThemeSettingsStyle)
    }

    /**
     * Gives the application context, which the home test uses to resolve the expected colours.
     */
    private fun context() = RuntimeEnvironment.getApplication()
}
