package app.prefs.sync

// The cases of [UiState] under the names the shared observers give them (any data type).

/** A finished load, whatever its data type. */
typealias ResultSuccess = Success<*>

/** A load in progress, whatever its data type. */
typealias ResultLoading = Loading<*>

/** A failed load with its ApiError. */
typealias ResultError = Error

/** A load that did not run because the device is offline. */
typealias ResultNoNetwork = NoNetwork

/** A load's state, under the name the survey's loaders give it. */
typealias Result<T> = UiState<T>

/** A load that found nothing to show. */
typealias NoContent = Empty
