package app.shop

class ShopFetchSixthTask(val store: ShopStore, val productId: String) {
    /**
     * Result goes straight to the caller; store flows stay untouched.
     */
    suspend fun run() = store.dataSource.fetchIconicLooks(productId)
}
