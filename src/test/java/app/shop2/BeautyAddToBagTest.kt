/*
 * Runs the beauty add-to-bag path against the replacement servers, using a real ProductRepository
 * and ShopStore under Robolectric. start starts the servers and clears the shared ShopApi before
 * each test, and stop clears it again before stopping the servers. The test builds the repository
 * chain by hand, calls loadShopDetails once, then checks both the returned SuccessResult and the
 * value the store has published.
 */
package app.shop2

import Y8.ProductRepository
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.api2.ShopApi
import app.constraints.DependencyKey
import app.coroutine.BagAndWishlistAgainstReplacementServersTest
import app.identity.AppIdentityProvider
import app.network.NetworkConnectivity
import app.prefs.sync.SettingsRepository
import app.productsearch.ProductSearchFunction
import app.result2.SuccessResult
import app.search.ApiConfig
import app.search.SearchSettings
import app.shop.ShopStore
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.ReplacementServers

/**
 * The beauty add-to-bag path (MakeUpBagViewModel.addProductToBag → ShopDataRepository.loadShopDetails):
 * the product goes into the backend basket and the answer is the bag result, the basket's new count,
 * which the store publishes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BagAndWishlistAgainstReplacementServersTest.App::class)
class BeautyAddToBagTest {
    @Before
    fun start() {
        ReplacementServers.start()
        // Cleared so that a ShopApi left over from an earlier test is not reused against these
        // servers.
        ShopApi.instance = null
    }

    @After
    fun stop() {
        ShopApi.instance = null
        ReplacementServers.stop()
    }

    @Test
    fun addToBagGivesTheBasketsNewCount() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val identity = object : AppIdentityProvider {
            override suspend fun resolve(value: String?): String? = value
            override suspend fun fetchAuthResult(): Result<String?> = Result.failure(IllegalStateException("none"))
        }
        val repository = ProductRepository(ApiConfig(DependencyKey(flowOf(null)), SearchSettings(), identity), app, NetworkConnectivity(app), ProductSearchFunction(0))
        val store = ShopStore(repository, Dispatchers.IO)
        // The settings persist in a preferences file under the app's files directory.
        val settings = SettingsRepository(app, PreferenceDataStoreFactory.create { File(app.filesDir, "datastore/settings.preferences_pb") })
        // Each call builds its own ShopDataRepository over the same store, so the result and the
        // store's state come from this one call.
        val result = ShopDataRepository(store, settings).loadShopDetails("gb", "LIP-PT-01")
        // One added product gives a basket count of 1.
        assertEquals(1, (result as SuccessResult).quantity)
        // The returned result must also equal what errorState now holds, which shows the store
        // published it.
        assertEquals(result, store.errorState.value)
    }
}
