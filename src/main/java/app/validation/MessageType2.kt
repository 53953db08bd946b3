package app.validation

/** A login form's state: not yet valid, or showing an error. */
enum class MessageType2 {
    INVALID,
    ERROR,
}
