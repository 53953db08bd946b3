package app.shop

import app.result2.SuccessResult

class ShopFetchSecondTask(val store: ShopStore, val productId: String, val categorySlug: String) {
    // Only a SuccessResult is published to the store.
    suspend fun run() = store.dataSource.updateStore(productId, categorySlug).also { loadState ->
        if (loadState is SuccessResult) {
            // Non-success results still reach the caller but never overwrite errorState.
            store.errorState.value = loadState
        }
    }
}
