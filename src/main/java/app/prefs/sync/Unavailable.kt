package app.prefs.sync

/** UI state of content that cannot be shown: not found, or not reachable offline. */
object Unavailable : UiState<Nothing>()
