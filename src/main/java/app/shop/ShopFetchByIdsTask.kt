/*
 * Forwards a product id and list of ids to the data source's product search.
 */
package app.shop

class ShopFetchByIdsTask(val store: ShopStore, val productId: String, val productIds: List<String>) {
    suspend fun run() = store.dataSource.searchProducts(productId, productIds)
}
