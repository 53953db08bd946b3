package app.snackbar

import kotlinx.coroutines.flow.StateFlow

/**
 * The copy-to-clipboard snackbar of the in-app message screen: [messageFlow] holds the text to show
 * (null while none shows) and [reset] hides it again.
 */
class ClipboardSnackbarState {
    var messageFlow: StateFlow<String?>? = null

    var reset: (() -> Unit)? = null
}
