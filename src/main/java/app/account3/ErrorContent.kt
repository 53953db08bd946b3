/*
 * Wraps an ApiError as a Content case, printed as Error(error=...).
 */
package app.account3

import api.ApiError

data class ErrorContent(val error: ApiError) : Content() {
    override fun toString() = "Error(error=$error)"
}
