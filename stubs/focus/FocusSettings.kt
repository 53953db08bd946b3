// Stands in for Compose UI's FocusProperties (androidx.compose.ui.focus) under the name
// focus.FocusSettings: whether the node can take focus. No focus system runs here.
package focus

class FocusSettings {
    var canFocus: Boolean = true
        private set

    fun setCanFocus(value: Boolean) {
        canFocus = value
    }
}
