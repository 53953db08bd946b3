package app.shop

import kotlinx.coroutines.CoroutineScope

class ShopFetchSixthTask(val store: ShopStore, val productId: String) : suspend (CoroutineScope) -> Any {
    /** The form the product source (DecisionCoordinator) builds it in, with its continuation slot. */
    constructor(store: ShopStore, productId: String, @Suppress("UNUSED_PARAMETER") continuation: Any?) : this(store, productId)

    /**
     * Result goes straight to the caller; store flows stay untouched.
     */
    suspend fun run() = store.dataSource.fetchIconicLooks(productId)

    /** Run by withContext on the store's IO dispatcher. */
    override suspend fun invoke(scope: CoroutineScope): Any = run()
}
