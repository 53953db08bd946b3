/*
 * IME action callback that ignores its scope and, for every kind, casts target to
 * TextDirectionValueImpl and calls move(6) on it.
 */
package app.ui.compose

import app.brush.TextDirectionValue
import focus.TextDirectionValueImpl
import keyboard.ImeActionScope

class KeyboardDoneAction(
    val target: TextDirectionValue,
    val kind: Int,
) : (ImeActionScope) -> Unit {
    override fun invoke(scope: ImeActionScope) {
        when (kind) {
            // The cast throws ClassCastException if target is any other TextDirectionValue
            // implementation.
            0, 1, 2 -> (target as TextDirectionValueImpl).move(6)
            else -> (target as TextDirectionValueImpl).move(6)
        }
    }
}
