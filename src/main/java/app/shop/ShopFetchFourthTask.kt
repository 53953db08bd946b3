/*
 * Forwards product id and category slug to the product-details fetch; ShopStore.fetchProduct runs
 * it on the IO dispatcher.
 */
package app.shop

class ShopFetchFourthTask(val store: ShopStore, val productId: String, val categorySlug: String) {
    suspend fun run() = store.dataSource.fetchProductDetails(productId, categorySlug)
}
