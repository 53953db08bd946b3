package remote.requests

import app.api2.ApiResponse
import app.api2.EmptyEvent
import app.api2.ErrorResult
import app.api2.SuccessResult
import app.holder.ValueHolder
import app.result.ProductError
import app.result.ProductSuccess
import app.search2.ProductSearchRepository
import api.ApiError

/**
 * Resolves a product by ID via [ProductSearchRepository].
 * An error equal to an empty [ApiError] is returned as [EmptyEvent].
 */
suspend fun ValueHolder.productDetailsRequest(
    productID: String,
    language: String,
): ApiResponse {
    val result = searchRepo.getProduct(productID, language)
    // On success only result.product is returned, not the whole result object.
    return when (result) {
        is ProductError -> {
            // Only an error equal to one with an empty message becomes EmptyEvent. Every other
            // error is passed on unchanged.
            if (result.error == ApiError(message = "")) {
                EmptyEvent(204)
            } else {
                ErrorResult(result.error)
            }
        }

        is ProductSuccess -> SuccessResult(result.product)
    }
}
