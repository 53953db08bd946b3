package app.shop2

import app.coroutine.WishlistRepository
import app.flows.BlockFlow
import app.learn.ShopCacheEntry
import app.prefs.sync.SettingsRepository
import app.sharing.SharingPolicy
import app.shop.ShopFetchFifthTask
import app.shop.ShopStore
import shop.page.result.PageResult as ShopPageState
import ri.withContext
import app.flows.MergedFlow as U
import ui.e0_2

class ShopCacheRepository(
    private val shopRepository: ShopStore,
    val userRepository: SettingsRepository,
    private val wishlistRepository: WishlistRepository
) {
    /**
     * Never evicted; grows by one entry per distinct categorySlug.
     */
    private val stateCache = LinkedHashMap<String, ShopCacheEntry>()

    /** productId whose wishlist flow the combined flow of each category currently uses. */
    private val flowProductIds = HashMap<String, String>()

    suspend fun observeCachedShop(productId: String, categorySlug: String): BlockFlow {
        val page: ShopPageState = withContext(shopRepository.ioDispatcher) {
            ShopFetchFifthTask(shopRepository, productId, categorySlug).run() as ShopPageState
        }
        // One entry per category; its combined flow is built on first use and when the productId changes.
        val entry = stateCache.getOrPut(categorySlug) { ShopCacheEntry() }
        // Set before the flow check so an already built flow receives the fresh page.
        entry.results.value = page
        val wishlistFlow = wishlistRepository.observeWishlist(productId)
        // The flow uses the wishlist flow of the latest productId seen for this category; later
        // calls for the same productId only update results.
        if (entry.flow == null || flowProductIds[categorySlug] != productId) {
            entry.flow = U(entry.results, wishlistFlow, SharingPolicy(3, null, 2))
            flowProductIds[categorySlug] = productId
        }
        val shared = e0_2.j(checkNotNull(entry.flow))
        return BlockFlow { ShopStateFlowCollector(shared, this@ShopCacheRepository).collect(this) }
    }
}
