/*
 * Failure case of both VideoResult and VideoSearchResult, wrapping the request's ApiError.
 */
package search2

import api.ApiError

data class VideoError(val error: ApiError) : VideoResult, VideoSearchResult {
    override fun toString() = "Error(error=$error)"
}
