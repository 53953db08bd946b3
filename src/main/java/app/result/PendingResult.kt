package app.result

/** The loading state a result starts in (the app's Loading UI state). */
typealias PendingResult<T> = app.prefs.sync.Loading<T>
