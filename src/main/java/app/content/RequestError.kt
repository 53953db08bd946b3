/*
 * Wraps an ApiError as MasterclassResult's failure case.
 */
package app.content

import api.ApiError

data class RequestError(val requestError: ApiError) : MasterclassResult() {
    override fun toString(): String = "Error(requestError=$requestError)"
}
