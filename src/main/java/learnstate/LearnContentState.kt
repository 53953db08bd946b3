package learnstate

/** A learn landing list's state (the carousels' or the tutorials'): the app's UI state. */
typealias LearnContentState = app.prefs.sync.UiState<*>
