package app.prefs.sync

/**
 * UI state of an action that did not run because the device is offline.
 */
class NoNetwork : UiState<Nothing>()
