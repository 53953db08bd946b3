/*
 * IME action callback that calls hide() on the callback, cast to KeyboardControlImpl, and does
 * nothing when the callback is null.
 */
package app.ui.compose

import input.KeyboardControl
import input.KeyboardControlImpl
import keyboard.ImeActionScope

class KeyboardHideAction(
    val callback: KeyboardControl?,
    val kind: Int,
) : (ImeActionScope) -> Unit {
    override fun invoke(scope: ImeActionScope) {
        // Copying the property into a local lets the null check smart-cast it.
        val fn = callback
        if (fn != null) {
            (fn as KeyboardControlImpl).hide()
        }
    }
}
