// Stand-in for androidx.core.view.WindowInsetsControllerCompat (impl is its internal Impl): light
// status/navigation bar appearance of a window.
package insets

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

class SystemBarController(window: Window, view: View) {
    private val compat = WindowInsetsControllerCompat(window, view)

    @JvmField val impl: SystemBarController = this

    fun isLightStatusBars(): Boolean = compat.isAppearanceLightStatusBars
    fun setLightStatusBars(light: Boolean) { compat.isAppearanceLightStatusBars = light }
    fun isLightNavigationBars(): Boolean = compat.isAppearanceLightNavigationBars
    fun setLightNavigationBars(light: Boolean) { compat.isAppearanceLightNavigationBars = light }
}
