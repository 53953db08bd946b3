// Stands in for Jetpack Compose Material3's SnackbarData (under the name app.dispatch6.ViewKey) and
// its SnackbarVisuals (ViewKeyContent): the message a snackbar host shows. Only the message is read.
package app.dispatch6

interface ViewKey {
    val content: ViewKeyContent
}

interface ViewKeyContent {
    val message: String
}
