package app.shop

import shop.page.result.ItemsResult
import kotlinx.coroutines.flow.MutableStateFlow
import Y8.ProductRepository
import app.result2.LoadState
import app.result2.SuccessResult
import yi.e_2
import kotlinx.coroutines.withContext

class ShopStore(
    val dataSource: ProductRepository,
    val ioDispatcher: e_2,
) {
    val state = MutableStateFlow<ItemsResult>(ItemsResult.Empty)
    /**
     * errorState starts as SuccessResult(0), reading as success before any fetch runs.
     */
    val errorState = MutableStateFlow<LoadState>(SuccessResult(0))

    /** The IO dispatcher under the name some callers use. */
    val dispatcher: e_2
        get() = ioDispatcher

    /** Loads one product's details for [customerId] by its [handle] on the IO dispatcher. */
    suspend fun fetchProduct(customerId: String, handle: String) = withContext(ioDispatcher) {
        ShopFetchFourthTask(this@ShopStore, customerId, handle).run()
    }
}
