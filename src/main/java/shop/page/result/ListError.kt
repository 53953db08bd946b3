package shop.page.result

import app.error.ApiError

data class ListError(val requestError: ApiError) : ListResult() {
    /**
     * Prints exactly like ItemsError and ProductError, so logs cannot tell them apart.
     */
    override fun toString(): String = "Error(requestError=$requestError)"
}
