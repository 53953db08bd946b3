/*
 * Forwards product id, category slug and nullable enabled flag to the data source's filtered
 * product search.
 */
package app.shop

class ShopFetchEnabledTask(val store: ShopStore, val productId: String, val categorySlug: String, val enabled: Boolean?) {
    suspend fun run() = store.dataSource.searchProductsFiltered(productId, categorySlug, enabled)
}
