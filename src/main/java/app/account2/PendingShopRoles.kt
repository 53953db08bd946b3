package app.account2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

/*
 * The shop store, its product fetch and the favourites collector as DecisionCoordinator's product
 * source (kind 8) calls them, until app.shop.ShopStore, ShopFetchSixthTask and
 * app.shop2.FavoritesFlowCollector compile (they wait on Y8.ProductRepository); DecisionCoordinator
 * imports these under those names meanwhile.
 */

/** The store's IO dispatcher and its product fetch. */
interface PendingShopStore {
    val ioDispatcher: CoroutineContext

    suspend fun fetchIconicLooks(productId: String): Any?
}

/** Fetches [productId]'s products from [store], run on the store's dispatcher. */
class PendingShopFetch(
    private val store: PendingShopStore,
    private val productId: String,
    @Suppress("unused") private val continuation: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = store.fetchIconicLooks(productId)
}

/** Hands each upstream value on to the collector. */
class PendingFavoritesCollector(
    private val source: Flow<Any?>,
    @Suppress("unused") private val transform: Any?,
    @Suppress("unused") private val owner: Any?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = source.collect(collector)
}
