// Stands in for Compose UI's FocusManager (androidx.compose.ui.focus) under the names the tree's IME
// action lambdas use: app.brush.TextDirectionValue the interface, focus.TextDirectionValueImpl the
// owner's focus manager. move(direction) is moveFocus(FocusDirection(direction)); no focus system
// runs here, so it answers false, as the other focus requests of the Compose stand-in do.
package focus

open class TextDirectionValueImpl : app.brush.TextDirectionValue {
    override fun move(direction: Int): Boolean = false
}
