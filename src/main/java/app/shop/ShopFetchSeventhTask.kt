/*
 * Forwards product id and category slug to the data source's landing data fetch.
 */
package app.shop

class ShopFetchSeventhTask(val store: ShopStore, val productId: String, val categorySlug: String) {
    suspend fun run() = store.dataSource.fetchShopLandingData(productId, categorySlug)
}
