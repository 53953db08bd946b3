/*
 * Forwards product id and category slug to the data source's product listing fetch.
 */
package app.shop

class ShopFetchFifthTask(val store: ShopStore, val productId: String, val categorySlug: String) {
    suspend fun run() = store.dataSource.fetchProductListing(productId, categorySlug)
}
