/*
 * Fetches store info, publishes it to the store's errorState, and returns that flow rather than
 * the raw result.
 */
package app.shop

import app.result2.LoadState

class ShopFetchThirdTask(val store: ShopStore, val productId: String) {
    /**
     * Unlike the category and update tasks, every result is published, not only a SuccessResult; a
     * value that is not a LoadState makes the cast throw.
     */
    suspend fun run() = store.dataSource.fetchStoreInfo(productId)
        .also { loadState -> store.errorState.value = loadState as LoadState }
        .let { store.errorState }
}
