package app.shop

import app.result2.SuccessResult

class ShopFetchFirstTask(val store: ShopStore, val productId: String, val categorySlug: String) {
    // Only a SuccessResult is published to the store.
    suspend fun run() = store.dataSource.fetchCategory(productId, categorySlug).also { loadState ->
        if (loadState is SuccessResult) {
            // Other results are still returned to the caller, leaving errorState unchanged.
            store.errorState.value = loadState
        }
    }
}
