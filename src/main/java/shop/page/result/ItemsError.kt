package shop.page.result

import api.ApiError

data class ItemsError(val requestError: ApiError) : ItemsResult() {
    /**
     * Same output as ListError and ProductError; the class name is never printed.
     */
    override fun toString(): String = "Error(requestError=$requestError)"

    /** The request's error under the name the auth collectors read. */
    val error: ApiError get() = requestError
}
