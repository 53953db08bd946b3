package app.learn

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One category's cached listing: the latest page fetched for it and, once built, the flow that
 * combines that page with the wishlist.
 */
class ShopCacheEntry {
    val results: MutableStateFlow<Any?> = MutableStateFlow(null)
    var flow: Flow<Any?>? = null
}
