package app.content.serialization

import api.ApiError

/** A content page (or collection) that failed with [error]. */
data class ErrorResult(val error: ApiError) : LoadResult
