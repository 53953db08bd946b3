package app.api2

import android.os.Looper
import app.calendar.CalendarRepository
import app.calendar.cards.VideoCalendarCard
import app.content.CardData
import app.coroutine.WishlistRepository
import app.deeplink.AppStart
import app.di.AppComponent
import app.onboarding.OnBoardingStep
import app.prefs.sync.SettingsRepository
import app.result2.SuccessResult
import app.shop.ShopStore
import app.shop2.WishlistUpdater
import app.wishlistresult.WishlistError
import auth.AuthTokenData
import auth.TokenVerification
import com.elvalin.magic.MagicBaseActivity
import com.elvalin.magic.baseApplication.BaseApplication
import com.elvalin.mothership.model.AuthData
import com.elvalin.mothership.model.ContentPage
import com.elvalin.mothership.model.LightBasket
import com.elvalin.mothership.model.Wishlist
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ReplacementServers
import shop.page.result.PageData

/**
 * The backend client as the program itself makes it: the launcher started with onboarding done,
 * then the app component's own repositories (calendar and content sources, shop store, wishlist
 * repository, token store) against the replacement backend.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramClientAgainstReplacementServersTest {
    private lateinit var component: AppComponent
    private lateinit var api: ShopApi

    @Before
    fun start() {
        ReplacementServers.start()
        // One client a process: an earlier test's may point at servers since stopped.
        ShopApi.instance = null
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        runBlocking { app.userDataStoreRepository.saveOnBoardingStep(OnBoardingStep.COMPLETE) }
        Robolectric.buildActivity(MagicBaseActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        component = app.component() as AppComponent
        api = (component.contentRepository.get() as CalendarRepository).contentDataSource.api.value as ShopApi
    }

    @After
    fun stop() {
        ShopApi.instance = null
        ReplacementServers.stop()
    }

    @Test
    fun aContentPageACalendarItemAndAProductListingArriveAsTheAppsModels() = onWorker {
        val page = api.getContentPage("about-us", "gb") as Data<*>
        assertEquals("About us", (page.data as ContentPage).title)

        // An item of the viral-sensations feed (the feed's name has a space).
        val card = (component.contentRepository.get() as CalendarRepository).getCalendarViralSensationsItem("gb", "cal-video-1")
        assertEquals("cal-video-1", ((card as CardData).card as VideoCalendarCard).id)

        val listing = (component.shopStore.get() as ShopStore).dataSource.fetchProductListing("gb", "lipstick") as PageData
        assertEquals("Lipstick", listing.title)
    }

    /**
     * Runs [body] off the main thread while the main looper runs what the launcher's start-up posts
     * to it: the start-up's token calls resume there holding the token store's lock that [body] takes.
     */
    private fun onWorker(body: suspend () -> Unit) {
        val call = GlobalScope.async(Dispatchers.IO) { body() }
        AppStart.idleUntil { call.isCompleted }
        runBlocking { call.await() }
    }

    /** The token the program's token store holds for the store "gb". */
    private suspend fun savedToken() = ((api.authRepository.getAccessToken("gb", { TokenVerification(true, false) }, false) { _, _ -> error("no refresh") }
        as Data<*>).data as AuthTokenData).accessTokenResponse

    /**
     * Signs Ada in over the program's login service with the guest token it saved and keeps her
     * token in its token store (the app's own sign-in sends a user context this host has none of).
     */
    private suspend fun signIn() {
        assertTrue(api.searchApi.getStoreInfo("gb") is Data<*>)
        val login = api.loginService.login("Bearer " + savedToken().accessToken, "test-context", null, null, "gb", AuthData("ada@shop.example", "Glow2024"))
        assertTrue(api.authRepository.saveIfSuccess(api.toResult(login)))
    }

    @Test
    fun theSavedTokenGoesWithTheCallAndARejectedOneFlagsAnExpiredLogin() = onWorker {
        val settings = component.settingsRepositoryProvider.get() as SettingsRepository
        val updater = WishlistUpdater(component.wishlistRepository.get() as WishlistRepository, settings)
        signIn()
        // Only a signed-in token may change a wishlist: the saved one went with the call.
        assertFalse(updater.updateWithAuthRetry("gb", "LIP-PT-01", "v") is WishlistError)
        assertFalse(settings.observeBooleanSetting("CT_EXPIRED_LOGIN").first())

        api.authRepository.saveIfSuccess(Data(savedToken().copy(accessToken = "rejected", refreshToken = "rejected")))
        assertEquals(401, (updater.updateWithAuthRetry("gb", "MSC-BK-01", "v") as WishlistError).error.code)
        assertTrue(settings.observeBooleanSetting("CT_EXPIRED_LOGIN").first())
    }

    @Test
    fun basketAndWishlistCallsChangeTheServersStateAndTheAppReadsItBack() = onWorker {
        val shop = (component.shopStore.get() as ShopStore).dataSource
        assertEquals(1, (shop.updateStore("gb", "LIP-PT-01") as SuccessResult).quantity)
        assertEquals(2, (shop.updateStore("gb", "LIP-PT-01") as SuccessResult).quantity)
        val count = api.searchApi.getStoreInfo("gb") as Data<*>
        assertEquals(2, (count.data as LightBasket).totalQuantity)

        signIn()
        val wishlist = component.wishlistRepository.get() as WishlistRepository
        wishlist.add("gb", "LIP-PT-01")
        wishlist.add("gb", "MSC-BK-01")
        wishlist.load("gb", "LIP-PT-01")
        val read = wishlist.fetchWishlist("gb") as Data<*>
        assertEquals(listOf("MSC-BK-01"), (read.data as Wishlist).items!!.map { it.product!!.sku })
    }
}
