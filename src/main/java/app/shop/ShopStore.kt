package app.shop

import shop.page.result.ItemsResult
import kotlinx.coroutines.flow.MutableStateFlow
import Y8.ProductRepository
import app.result2.LoadState
import app.result2.SuccessResult
import yi.e_2

class ShopStore(
    val dataSource: ProductRepository,
    val ioDispatcher: e_2,
) {
    val state = MutableStateFlow<ItemsResult>(ItemsResult.Empty)
    /**
     * errorState starts as SuccessResult(0), reading as success before any fetch runs.
     */
    val errorState = MutableStateFlow<LoadState>(SuccessResult(0))
}
