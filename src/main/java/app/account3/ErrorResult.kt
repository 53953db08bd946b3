/*
 * Wraps an ApiError as a Result case, printed as Error(error=...).
 */
package app.account3

import api.ApiError

data class ErrorResult(val error: ApiError) : Result() {
    override fun toString() = "Error(error=$error)"
}
