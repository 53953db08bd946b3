package app.prefs.sync

/**
 * State of a screen's data: [Loading], [Success] or [Error].
 */
sealed class UiState
