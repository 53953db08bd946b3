// Stands in for Compose UI's SoftwareKeyboardController (androidx.compose.ui.platform) under the names
// the tree's IME action lambdas use: input.KeyboardControl the interface, input.KeyboardControlImpl
// the platform's controller. No software keyboard exists under Robolectric: hide() records that the
// keyboard was asked to hide.
package input

interface KeyboardControl {
    fun hide()
}

open class KeyboardControlImpl : KeyboardControl {
    /** How often hide() was asked for. */
    var hideRequests = 0
        private set

    override fun hide() {
        hideRequests++
    }
}
