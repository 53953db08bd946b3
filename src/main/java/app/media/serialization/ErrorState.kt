/*
 * Wraps an ApiError as an ApiResult, printed as Error(error=...).
 */
package app.media.serialization

import api.ApiError

data class ErrorState(val error: ApiError): ApiResult {
    override fun toString(): String = "Error(error=$error)"
}
