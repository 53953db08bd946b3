package widget

/** The app's state button (app.loading.LoadingState), as this package's files name it. */
typealias LoadingState = app.loading.LoadingState
