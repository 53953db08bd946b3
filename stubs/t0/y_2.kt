// Stands in for Compose UI's DelegatableNode (androidx.compose.ui.node) under its R8 name t0.y_2: a is
// the modifier node it stands for.
@file:Suppress("ClassName")

package t0

interface y_2 {
    val a: o0.o_2?

    /**
     * The focus target's requestFocus(direction) (app.events.ValueSelector's call): no focus
     * system runs here, so no node takes focus.
     */
    fun R0(focusDirection: Int): Boolean = false
}
