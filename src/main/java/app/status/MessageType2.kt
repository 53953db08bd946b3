package app.status

/** The biometric prompt's state on the login screens. */
enum class MessageType2 {
    INVALID,
    ERROR,
}
