/*
 * Runs the shop's basket and wishlist calls against replacement servers that are started before
 * each test and stopped after it. A test Application supplies the component the API layer asks
 * for, and its access token repository persists tokens to a DataStore file. ShopApi.instance is
 * cleared around each test so that a fresh client is made for the running servers. The basket test
 * reads the count through the app's own checkout request; the wishlist test signs in first, then
 * adds, reads back and removes items.
 */
package app.coroutine

import android.app.Application
import androidx.datastore.core.DataStoreFactory
import app.api2.ApiServiceProvider
import app.api2.Data
import app.api2.EmptyEvent
import app.api2.Error
import app.api2.ShopApi
import app.api2.addSimpleProduct
import app.auth4.TokenAuthSession
import com.elvalin.mothership.model.Wishlist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import app.auth3.AccessTokenRepository
import app.auth3.AuthPreferencesSerializer
import app.usermode.ContextHolder
import auth.AuthTokenData
import auth.TokenVerification
import com.elvalin.mothership.model.AccessTokenResponse
import com.elvalin.mothership.model.Account
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import e2.j
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
 * Add to bag and the wishlist through the app's own calls (ShopApi's basket and wishlist calls,
 * WishlistRepository) against the replacement backend; the application stands in for the app's
 * component as in SessionAgainstReplacementServersTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BagAndWishlistAgainstReplacementServersTest.App::class)
class BagAndWishlistAgainstReplacementServersTest {
    class App : Application(), GeneratedComponentManager<Any> {
        /**
         * Lazy, so the component and its token repository are made once per application instance.
         */
        private val component by lazy { Component(this) }

        override fun generatedComponent(): Any = component

        class Component(private val app: Application) : ApiServiceProvider, GeneratedComponent {
            /**
             * Lazy, so only one DataStore is created for the auth preferences file; DataStore
             * refuses two active stores on the same file.
             */
            private val tokens by lazy {
                AccessTokenRepository(j.of(DataStoreFactory.create(AuthPreferencesSerializer.asSerializer()) {
                    File(app.filesDir, "datastore/auth_preferences.pb")
                }))
            }

            override fun accessTokenRepository() = tokens

            override fun contextHolder() = ContextHolder(app)
        }
    }

    private lateinit var api: ShopApi
    private lateinit var session: TokenAuthSession

    @Before
    fun start() {
        ReplacementServers.start()
        // Cleared after ReplacementServers.start() and before the client is made, so the client is
        // built for these servers rather than kept from an earlier test.
        ShopApi.instance = null
        val app = RuntimeEnvironment.getApplication()
        api = ReplacementApi.shopApi(app)
        // The cast requires the checkout service's session to be a TokenAuthSession; signIn calls
        // it.
        session = api.checkoutService.authSession as TokenAuthSession
    }

    @After
    fun stop() {
        ShopApi.instance = null
        ReplacementServers.stop()
    }

    /** A success with a body (Data) or without (EmptyEvent). */
    private fun assertSucceeded(result: app.api2.ApiResponse) = assertTrue(result.toString(), result is Data<*> || result is EmptyEvent)

    /**
     * Calls fetchPromotion with a region, an email and a password as this test's sign-in step.
     */
    private fun signIn() = runBlocking { session.fetchPromotion("gb", "Ada@shop.example", "Glow2024") }

    private fun basketCount(): Int = runBlocking {
        val result = api.checkoutRequest("gb") { token -> api.toResult(api.basketItemService.getBasketCount("gb", token)) }
        ((result as Data<*>).data as com.elvalin.mothership.model.LightBasket).totalQuantity!!
    }

    @Test
    fun addToBagChangesTheServersBasketAndTheCountTheAppReads() {
        assertEquals(0, basketCount())
        assertSucceeded(runBlocking { api.addSimpleProduct("gb", "LIP-PT-01").invoke() })
        assertSucceeded(runBlocking { api.addSimpleProduct("gb", "LIP-PT-01").invoke() })
        // The same SKU added twice gives a total quantity of 2, so repeated adds of one product
        // accumulate in the count.
        assertEquals(2, basketCount())
        // An unknown product is refused with the server's own code, the basket unchanged.
        val unknown = runBlocking { api.addSimpleProduct("gb", "NO-SUCH-SKU").invoke() }
        assertTrue(unknown.toString(), unknown is Error)
        assertEquals(2, basketCount())
    }

    @Test
    fun wishlistAddRemoveAndReadBack() {
        signIn()
        val wishlist = WishlistRepository(api, Dispatchers.IO)
        assertSucceeded(runBlocking { WishlistUpdateTask(wishlist, "gb", "LIP-PT-01", "v").invoke() })
        runBlocking { wishlist.add("gb", "MSC-BK-01") }
        val read = runBlocking { wishlist.fetchWishlist("gb") } as Data<*>
        assertEquals(listOf("LIP-PT-01", "MSC-BK-01"), (read.data as Wishlist).items!!.map { it.product!!.sku })

        // load with LIP-PT-01 leaves only MSC-BK-01 in the wishlist, as the flow read back below
        // shows.
        assertSucceeded(runBlocking { wishlist.load("gb", "LIP-PT-01") })
        val after = runBlocking { wishlist.getWishlist("gb").first() }
        assertEquals(listOf("MSC-BK-01"), after.items!!.map { it.product!!.sku })
    }
}
