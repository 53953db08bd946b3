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

    suspend fun observeCachedShop(productId: String, categorySlug: String): BlockFlow {
        val page: ShopPageState = withContext(shopRepository.ioDispatcher) {
            ShopFetchFifthTask(shopRepository, productId, categorySlug).run() as ShopPageState
        }
        // One entry per category; its combined flow is only built on first use.
        val entry = stateCache.getOrPut(categorySlug) { ShopCacheEntry() }
        // Set before the flow check so an already built flow receives the fresh page.
        entry.results.value = page
        val wishlistFlow = wishlistRepository.observeWishlist(productId)
        // The flow keeps the wishlist flow of the first productId seen for this category; later
        // calls only update results.
        if (entry.flow == null) {
            entry.flow = U(entry.results, wishlistFlow, SharingPolicy(3, null, 2))
        }
        val shared = e0_2.j(checkNotNull(entry.flow))
        return BlockFlow { ShopStateFlowCollector(shared, this@ShopCacheRepository).collect(this) }
    }
}
