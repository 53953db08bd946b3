package app.error

/** Thrown by a builder when a required field was never set (the message names the field). */
class MissingFieldException(message: String) : RuntimeException(message)
