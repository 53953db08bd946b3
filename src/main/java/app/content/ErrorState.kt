/*
 * Represents a failed theme load as a ThemeState that holds the ApiError.
 */
package app.content

import api.ApiError

data class Error(
    val requestError: ApiError,
) : ThemeState
