package app.ui.button

/** The states of an action button (a product card's add-to-bag, a form's submit). */
enum class ButtonState {
    ENABLED,
    PROGRESS,
    COMPLETE,
    INVALID,
}
