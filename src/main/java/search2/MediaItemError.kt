/*
 * Failure case of MediaItemResult, holding the ApiError and printing as Error(error=...).
 */
package search2

import api.ApiError

data class MediaItemError(val error: ApiError) : MediaItemResult {
    override fun toString() = "Error(error=$error)"
}
