package widget

/**
 * The validation state a form screen shows under its fields: VALID once the input passes, INVALID
 * while it does not yet (no error shown), ERROR after a request failed with the error message.
 */
enum class InputState {
    VALID,
    INVALID,
    ERROR,
}
