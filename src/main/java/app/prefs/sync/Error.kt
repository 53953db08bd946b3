/*
 * Failure state holding the ApiError; as UiState<Nothing> it fits any UiState.
 */
package app.prefs.sync

import api.ApiError

data class Error(
    val error: ApiError,
) : UiState<Nothing>()
