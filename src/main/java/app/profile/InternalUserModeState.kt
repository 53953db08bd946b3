package app.profile

/** The state the user's saved look is loaded into (AccountUpdateUseCase2.loadAccount's result). */
typealias InternalUserModeState = app.prefs.sync.UiState<app.account3.SessionAction>
