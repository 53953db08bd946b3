package app.ui.alerts

/** The kind of a message bar the app shows: error, warning or success. */
enum class ErrorType {
    ERROR,
    WARNING,
    SUCCESS,
}
