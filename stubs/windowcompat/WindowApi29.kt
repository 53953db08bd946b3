// Stand-in for the API 29 part of androidx.activity.EdgeToEdge: the status bar gets no forced contrast
// scrim, the navigation bar keeps it.
package windowcompat

import android.os.Build
import android.view.Window

object WindowApi29 {
    @JvmStatic
    fun configure(window: Window) {
        if (Build.VERSION.SDK_INT >= 29) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = true
        }
    }
}
