// Stands in for androidx.core's WindowCompat API 30 and 35 helpers under the obfuscated name J1.b_2:
// e and f set whether the decor view fits the system windows.
@file:Suppress("ClassName")

package J1

import android.view.Window

object b_2 {
    @JvmStatic
    fun e(window: Window, decorFitsSystemWindows: Boolean) = window.setDecorFitsSystemWindows(decorFitsSystemWindows)

    @JvmStatic
    fun f(window: Window, decorFitsSystemWindows: Boolean) = window.setDecorFitsSystemWindows(decorFitsSystemWindows)
}
