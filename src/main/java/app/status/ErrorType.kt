package app.status

/** The kind of a message (error, warning or success): the message bars' kind. */
typealias ErrorType = app.ui.alerts.ErrorType
