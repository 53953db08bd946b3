// Stands in for Compose UI's FocusManager (androidx.compose.ui.focus) under the name
// app.brush.TextDirectionValue (see focus.TextDirectionValueImpl).
package app.brush

interface TextDirectionValue {
    /** moveFocus(FocusDirection(direction)) */
    fun move(direction: Int): Boolean
}
