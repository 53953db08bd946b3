package app.shop2

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.api2.ShopApi
import app.coroutine.BagAndWishlistAgainstReplacementServersTest
import app.coroutine.WishlistRepository
import app.prefs.sync.SettingsRepository
import app.wishlistresult.WishlistError
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The wishlist's login flags: a wishlist update the backend refuses with 401 (no signed-in
 * session) sets the expired-login flag in the user's settings, and leaves the soft-login flag.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BagAndWishlistAgainstReplacementServersTest.App::class)
class WishlistLoginFlagsTest {
    private lateinit var api: ShopApi
    private lateinit var settings: SettingsRepository

    @Before
    fun start() {
        ReplacementServers.start()
        ShopApi.instance = null
        val app = RuntimeEnvironment.getApplication()
        api = ReplacementApi.shopApi(app)
        settings = SettingsRepository(app, PreferenceDataStoreFactory.create { File(app.filesDir, "datastore/settings.preferences_pb") })
    }

    @After
    fun stop() {
        ShopApi.instance = null
        ReplacementServers.stop()
    }

    @Test
    fun refusedWishlistUpdateSetsTheExpiredLoginFlag() = runBlocking {
        assertFalse(settings.observeBooleanSetting("CT_EXPIRED_LOGIN").first())
        val updater = WishlistUpdater(WishlistRepository(api, Dispatchers.IO), settings)
        val result = updater.updateWithAuthRetry("gb", "LIP-PT-01", "v")
        assertEquals(401, (result as WishlistError).error.code)
        assertTrue(settings.observeBooleanSetting("CT_EXPIRED_LOGIN").first())
        assertFalse(settings.observeBooleanSetting("CT_SOFT_LOGIN").first())
    }
}
