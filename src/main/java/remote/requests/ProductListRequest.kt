/*
 * Looks up several products by SKU for one language and wraps the outcome as an ApiResponse.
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
 * Fetches multiple products by their SKUs via [ProductSearchRepository].
 */
suspend fun ValueHolder.productListRequest(
    language: String,
    SKUs: List<String>,
): ApiResponse {
    // The SKU list is passed exactly as given.
    val result = searchRepo.queryMultipleProducts(language, SKUs)
    // An error becomes ErrorResult with its error, and a ProductsResult is wrapped whole in
    // SuccessResult.
    return when (result) {
        is ProductListError -> ErrorResult(result.error)
        is ProductsResult -> SuccessResult(result)
    }
}
