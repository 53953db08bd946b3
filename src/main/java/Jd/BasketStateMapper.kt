package Jd

import app.api2.ApiResponse
import app.result2.LoadState
import app.util2.AppUtils

/**
 * The basket-state mapper (AppUtils' code 24) under the name the product repository uses: a light
 * basket answer becomes its item count.
 */
class BasketStateMapper(@JvmField val kind: Int) {
    fun mapBasketState(value: ApiResponse): LoadState = AppUtils.mapBasketState(value)
}
