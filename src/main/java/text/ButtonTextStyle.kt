package text

/**
 * The text style of a button's label, by its kind, as the app's text call takes it (third argument
 * of the text composable the button labels call, e.g. app.ui.compose.TextButtonLabel's kind 3).
 */
class ButtonTextStyle(val kind: Int)
