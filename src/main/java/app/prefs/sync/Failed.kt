package app.prefs.sync

/**
 * UI state of a load that gave nothing to show: the shop landing publishes it when the hero data
 * is missing. [data] is what was shown before, if anything, and [error] the cause when one is
 * known; both may be null.
 */
data class Failed(
    val data: Any?,
    val error: Throwable?,
) : UiState<Nothing>()
