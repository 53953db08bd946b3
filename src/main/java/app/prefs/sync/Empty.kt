package app.prefs.sync

/**
 * UI state of a load that succeeded with nothing to show.
 */
class Empty : UiState<Nothing>()
