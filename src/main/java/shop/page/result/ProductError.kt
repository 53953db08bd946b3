/*
 * Failed product fetch carrying the request's API error. It prints as Error.
 */
package shop.page.result

import api.ApiError

data class ProductError(val requestError: ApiError) : ProductFetchResult() {
    override fun toString(): String = "Error(requestError=$requestError)"
}
