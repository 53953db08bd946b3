// Stands in for Jetpack Compose's AndroidComposeView (androidx.compose.ui.platform) under the obfuscated
// name O0.x_2, as the position calculator pointer input is handed: no window offset here, so screen and
// local positions are the same.
@file:Suppress("ClassName")

package O0

open class x_2 {
    /** screenToLocal */
    open fun screenToLocal(position: Long): Long = position

    companion object {
        /**
         * onRequestFocusForOwner(direction, previouslyFocusedRect) as the focus owner's bound
         * reference calls it: no window focus runs here, so the view does not take focus.
         */
        @JvmStatic
        fun j(view: x_2, direction: t0.d_2?, previouslyFocused: u0.c_2?): Boolean = false
    }
}
