/*
 * Loads search suggestions into the store's shared state flow and returns that same flow to the
 * caller.
 */
package app.shop

import shop.page.result.ItemsResult
import shop.page.result.ItemsSuccess
import kotlinx.coroutines.flow.MutableStateFlow

class ShopLoadStateTask(val store: ShopStore, val productId: String) {
    // Fetches only while no successful result is held.
    suspend fun run(): MutableStateFlow<ItemsResult> {
        // If the state is Empty or holds any other non-success result, it is fetched again and the
        // new result replaces it.
        if (store.state.value !is ItemsSuccess) {
            store.state.value = store.dataSource.fetchSearchSuggestions(productId)
        }
        return store.state
    }

}
