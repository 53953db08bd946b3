package shop.page.result

import api.ApiError

data class ListError(val requestError: ApiError) : ListResult() {
    /**
     * Prints exactly like ItemsError and ProductError, so logs cannot tell them apart.
     */
    override fun toString(): String = "Error(requestError=$requestError)"

    /** The request's error under the name the auth collectors read. */
    val error: ApiError get() = requestError
}
