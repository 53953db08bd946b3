/*
 * Failure case of SuggestionsResult, carrying the ApiError whose code SearchRepository checks.
 */
package search2

import api.ApiError

data class SuggestionsError(val requestError: ApiError) : SuggestionsResult {
    override fun toString() = "Error(requestError=$requestError)"
}
