package app.ui.button

/**
 * What a primary button shows: ENABLED can be pressed, INVALID is greyed out until the form is
 * valid, PROGRESS shows a spinner while the request runs, COMPLETE shows the done state.
 */
enum class ButtonState {
    ENABLED,
    INVALID,
    PROGRESS,
    COMPLETE,
}
