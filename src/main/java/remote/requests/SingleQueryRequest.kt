/*
 * Runs one suggestions query and wraps the outcome as an ApiResponse.
 */
package remote.requests

import app.api2.ApiResponse
import app.api2.ErrorResult
import app.api2.SuccessResult
import app.holder.ValueHolder
import app.search2.ProductSearchRepository
import suggestions.SuggestionsError
import suggestions.SuggestionsSuccess

/**
 * Resolves a [query] via [ProductSearchRepository].
 */
suspend fun ValueHolder.singleQueryRequest(query: String): ApiResponse {
    // The query string is passed through unchanged.
    val result = searchRepo.querySuggestions(query)
    // An error becomes ErrorResult, and a SuggestionsSuccess is wrapped whole in SuccessResult.
    return when (result) {
        is SuggestionsError -> ErrorResult(result.error)
        is SuggestionsSuccess -> SuccessResult(result)
    }
}
