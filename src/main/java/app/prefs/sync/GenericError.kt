package app.prefs.sync

/**
 * UI state of a failure that carries no API error: the favourite-look observer
 * (app.question.LazyLayoutBlock kind 2) shows the generic error message for it.
 */
class GenericError : UiState<Nothing>()
