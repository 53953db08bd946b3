// Stand-in for androidx.activity.EdgeToEdgeImpl (the per-API edge-to-edge set-up) with
// WindowCompat.setDecorFitsSystemWindows: bar colours from the styles and light/dark bar icons.
package systembars

import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import edgetoedge.BarStyle

/**
 * Lays a window edge to edge and gives each bar its style's scrim and matching icon colour. minSdk
 * is never read, so every API level takes one path, whereas androidx.activity picks an
 * implementation per API level.
 */
open class SystemBarsStyler(@JvmField val minSdk: Int) {
    open fun setUp(
        statusBarStyle: BarStyle,
        navigationBarStyle: BarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarStyle.scrim(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.scrim(navigationBarIsDark)
        val controller = WindowInsetsControllerCompat(window, view)
        controller.isAppearanceLightStatusBars = !statusBarIsDark
        controller.isAppearanceLightNavigationBars = !navigationBarIsDark
    }

    open fun adjustLayoutInDisplayCutoutMode(window: Window) {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }
    }

    companion object {
        @JvmStatic
        fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) =
            WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
    }
}
