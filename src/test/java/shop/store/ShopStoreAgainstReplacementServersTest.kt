/*
 * Drives ProductRepository and ShopStore against the replacement servers, covering the shop
 * landing, a product listing, one product, search suggestions and adding to the bag. Setup starts
 * the servers, clears the shared ShopApi.instance and builds the repository from an ApiConfig.
 * That config's identity provider passes values through unchanged and always fails to fetch an
 * auth result. Teardown clears the instance again before stopping the servers. The store-level
 * tests wrap the same repository in a ShopStore on Dispatchers.IO.
 */
package shop.store

import Y8.ProductRepository
import app.api2.ShopApi
import app.constraints.DependencyKey
import app.coroutine.BagAndWishlistAgainstReplacementServersTest
import app.herocarousel.model.HeroCarouselData
import app.identity.AppIdentityProvider
import app.network.NetworkConnectivity
import app.products.PageType
import app.productsearch.ProductSearchFunction
import app.search.ApiConfig
import app.search.SearchSettings
import app.result2.SuccessResult
import app.shop.ShopLoadStateTask
import app.shop.ShopStore
import app.shop.product.StandardProduct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.ReplacementServers
import shop.page.result.ItemsSuccess
import shop.page.result.PageData
import shop.page.result.ProductSuccess

/**
 * The shop's data through the app's own ProductRepository and ShopStore against the replacement
 * servers: the shop landing's category page, a product listing page, and one product's page data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BagAndWishlistAgainstReplacementServersTest.App::class)
class ShopStoreAgainstReplacementServersTest {
    private lateinit var repository: ProductRepository

    @Before
    fun start() {
        ReplacementServers.start()
        // ShopApi.instance is static and shared across tests, so it is cleared here and in stop so
        // that no ShopApi set elsewhere is reused.
        ShopApi.instance = null
        val app = RuntimeEnvironment.getApplication()
        val identity = object : AppIdentityProvider {
            // resolve hands back its input unchanged, and fetchAuthResult always fails, so
            // requests go out with no attestation result.
            override suspend fun resolve(value: String?): String? = value
            override suspend fun fetchAuthResult(): Result<String?> = Result.failure(IllegalStateException("none"))
        }
        // The DependencyKey is given a flow that emits a single null.
        val settings = ApiConfig(DependencyKey(flowOf(null)), SearchSettings(), identity)
        repository = ProductRepository(settings, app, NetworkConnectivity(app), ProductSearchFunction(0))
    }

    @After
    fun stop() {
        ShopApi.instance = null
        ReplacementServers.stop()
    }

    @Test
    fun shopLandingGivesCategoryChipsHeroAndCarouselsFromTheCategoryPage() = runBlocking {
        // Chips, hero images and carousels all come from the one "makeup" category page of store
        // "gb".
        val landing = repository.fetchShopLandingData("gb", "makeup") as HeroCarouselData
        assertEquals(listOf("Lips", "Face", "Eyes"), landing.categoryList.map { it.title })
        assertTrue(landing.heroImagesList.isNotEmpty())
        assertEquals(listOf("Lipstick", "Foundation"), landing.productListing.map { it.title })
        // Every carousel must hold at least one product, and a null or empty product list fails
        // the check.
        assertTrue(landing.productListing.all { !it.products.isNullOrEmpty() })
    }

    @Test
    fun listingPageGivesItsTitleModeAndProductCards() = runBlocking {
        val page = repository.fetchProductListing("gb", "lipstick") as PageData
        assertEquals("Lipstick", page.title)
        assertEquals(PageType.STANDARD, page.type)
        // Only StandardProduct cards are checked, and any other product kind in the list is
        // skipped.
        val cards = page.products!!.filterIsInstance<StandardProduct>()
        assertTrue(cards.isNotEmpty())
        // sku!! makes a card without a SKU fail the test.
        assertTrue(cards.all { it.sku!!.startsWith("LIP-") })
    }

    @Test
    fun productPageDataLoadsThroughTheShopStore() = runBlocking {
        val store = ShopStore(repository, Dispatchers.IO)
        val result = store.fetchProduct("gb", "LIP-PT-01")
        val product = (result as ProductSuccess).product as StandardProduct
        assertEquals("LIP-PT-01", product.sku)
    }

    @Test
    fun searchSuggestionsComeFromTheStoresSuggestionIndexInPriorityOrder() = runBlocking {
        val store = ShopStore(repository, Dispatchers.IO)
        // ShopLoadStateTask.run gives a state whose value must be ItemsSuccess holding the
        // suggestion strings, and only the first three are compared.
        val state = ShopLoadStateTask(store, "gb").run()
        val suggestions = (state.value as ItemsSuccess).list
        assertEquals(listOf("lipstick", "pillow talk", "foundation"), suggestions.take(3))
    }

    @Test
    fun addToBagChangesTheBackendBasketAndGivesTheNewCount() = runBlocking {
        // The quantity is the basket's count after each add: 1 after the first product, then 2
        // after a second, different one. The test therefore relies on the backend basket being
        // empty when it starts.
        assertEquals(1, (repository.updateStore("gb", "LIP-PT-01") as SuccessResult).quantity)
        assertEquals(2, (repository.updateStore("gb", "LIP-WN-02") as SuccessResult).quantity)
    }
}
