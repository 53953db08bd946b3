package app.prefs.sync

/**
 * UI state of a load that finished with [data] to show.
 */
data class Loaded<out T>(
    val data: T,
) : UiState<T>()
