/*
 * Wraps an ApiError as a LoadState, printed as Error(error=...).
 */
package app.result2

import api.ApiError

interface LoadState

data class ErrorState(val error: ApiError) : LoadState {
    override fun toString(): String = "Error(error=$error)"
}
