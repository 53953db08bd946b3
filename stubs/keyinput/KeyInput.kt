// Stand-in for Compose UI's key input (androidx.compose.ui.input.key) under the names the tree uses:
// KeyEventWrapper is Compose's KeyEvent (a wrapper of Android's), KeyEvents.typeOf its KeyEventType
// as an int (0 unknown, 1 key up, 2 key down).
package keyinput

import android.view.KeyEvent

class KeyEventWrapper(@JvmField val nativeKeyEvent: KeyEvent)

object KeyEvents {
    @JvmStatic
    fun typeOf(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
