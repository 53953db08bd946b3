package app.shop3

import Y8.ProductRepository
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.api2.Data
import app.api2.ShopApi
import app.auth.remote.AuthRepository
import app.binding.MothershipApi
import app.constraints.DependencyKey
import app.coroutine.BagAndWishlistAgainstReplacementServersTest
import app.coroutine.WishlistRepository
import app.featureflags.FeatureFlagsRepository
import app.identity.AppIdentityProvider
import app.network.NetworkConnectivity
import app.prefs.sync.SettingsRepository
import app.prefs.sync.Success
import app.prefs.sync.UiState
import app.result2.SuccessResult
import app.productsearch.ProductSearchFunction
import app.search.ApiConfig
import app.search.SearchSettings
import app.shop.ShopStore
import com.elvalin.magic.shop.data.ProductCardDataModel
import com.elvalin.mothership.model.LightBasket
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ReplacementServers

/**
 * Add to bag from a product card (the shop presenter's call, ProductViewModel.addProductToBag):
 * the card's SKU goes into the backend basket of the user's store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BagAndWishlistAgainstReplacementServersTest.App::class)
class AddToBagFromProductCardTest {
    @Before
    fun start() {
        ReplacementServers.start()
        ShopApi.instance = null
    }

    @After
    fun stop() {
        ShopApi.instance = null
        ReplacementServers.stop()
    }

    @Test
    fun aCardsSkuGoesIntoTheBackendBasket() {
        val app = RuntimeEnvironment.getApplication()
        val identity = object : AppIdentityProvider {
            override suspend fun resolve(value: String?): String? = value
            override suspend fun fetchAuthResult(): Result<String?> = Result.failure(IllegalStateException("none"))
        }
        val repository = ProductRepository(ApiConfig(DependencyKey(flowOf(null)), SearchSettings(), identity), app, NetworkConnectivity(app), ProductSearchFunction(0))
        val store = ShopStore(repository, Dispatchers.IO)
        val settings = SettingsRepository(app, PreferenceDataStoreFactory.create { File(app.filesDir, "datastore/settings.preferences_pb") })
        val viewModel = ConnectedViewModel(
            store, settings, AuthRepository(MothershipApi(), Dispatchers.IO), FeatureFlagsRepository(app),
            WishlistRepository(repository.shopList(), Dispatchers.IO), NetworkConnectivity(app),
        )
        viewModel.connectivityMonitor = NetworkConnectivity(app)
        val storeCode = runBlocking { viewModel.getLocaleCode() }
        val api = repository.shopList()
        fun basketCount(): Int = runBlocking {
            val result = api.checkoutRequest(storeCode) { token -> api.toResult(api.basketItemService.getBasketCount(storeCode.lowercase(), token)) }
            ((result as Data<*>).data as LightBasket).totalQuantity ?: 0
        }
        val before = basketCount()

        val states = ArrayList<UiState<*>?>()
        viewModel.addProductToBag(ProductCardDataModel(_id = "p-lip", _sku = "LIP-PT-01", _title = "Lip")).observeForever { states.add(it) }

        var count = before
        val deadline = System.currentTimeMillis() + 10_000
        while (count == before && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            count = basketCount()
        }
        assertEquals(before + 1, count)
        // The card's observer (AddToBagObserver) tracks on Success: the state must leave Loading.
        while (states.lastOrNull() !is Success<*> && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(SuccessResult(before + 1), (states.last() as Success<*>).data)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, viewModel.itemCount.value)
    }
}
