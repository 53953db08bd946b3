package app.prefs.sync

/**
 * The cases of [UiState] under the names the VallaTix result screen reads them by
 * (DataUIState.Loading, .Success, .Error, .Unavailable).
 */
object DataUIState {
    typealias Loading<T> = app.prefs.sync.Loading<T>
    typealias Success<T> = app.prefs.sync.Success<T>
    typealias Error = app.prefs.sync.Error
    typealias Unavailable = app.prefs.sync.Unavailable
}
