package shop.page.result

import app.error.ApiError

data class ProductError(val requestError: ApiError) : ProductFetchResult() {
    /**
     * Prints Error(requestError=...), the same text ListError and ItemsError produce.
     */
    override fun toString(): String = "Error(requestError=$requestError)"
}
