package state

/** The landing screens' data states under the names they use: the app's one UiState family. */
typealias DataUiState = app.prefs.sync.UiState<*>

/** The loaded state; its data is the screen's content. */
typealias SuccessUiState = app.prefs.sync.Success<*>

/** A request that failed with an API error. */
typealias ErrorUiState = app.prefs.sync.Error

/** Still loading. */
typealias LoadingUiState = app.prefs.sync.Loading<*>

/** No network connection. */
typealias NetworkErrorUiState = app.prefs.sync.NoNetwork
