package app.prefs.sync

/**
 * UI state of a load that finished with nothing to show (the state ConfigBaseContinuation stands
 * for).
 */
open class PendingEvent : UiState<Nothing>()
