package app.content.serialization

import api.ApiError

/** A content collection the backend refused with [error]. */
data class FailureResult(val error: ApiError) : ContentResult {
    /** The error, under the name the home tab loader logs it by. */
    val cause: ApiError get() = error
}
