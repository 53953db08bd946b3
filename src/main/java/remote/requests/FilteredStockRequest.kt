/*
 * Runs a product search for one store and query, with an optional in-stock flag, and wraps the
 * outcome as an ApiResponse.
 */
package remote.requests

import app.api2.ApiResponse
import app.api2.ErrorResult
import app.api2.SuccessResult
import app.holder.ValueHolder
import app.result.ProductListError
import app.result.ProductsResult
import app.search2.ProductSearchRepository

/**
 * Searches products via [ProductSearchRepository], passing the optional stock filter through.
 */
suspend fun ValueHolder.filteredStockRequest(
    storeId: String,
    categoryQuery: String,
    inStock: Boolean?,
): ApiResponse {
    // A null inStock is passed through as flag unchanged.
    val result = searchRepo.searchProducts(
        storeCode = storeId,
        query = categoryQuery,
        flag = inStock,
    )
    // The when is exhaustive over the two result types: an error becomes ErrorResult, and a
    // ProductsResult is wrapped whole.
    return when (result) {
        is ProductListError -> ErrorResult(result.error)
        is ProductsResult -> SuccessResult(result)
    }
}
