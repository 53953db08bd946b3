package app.extensions

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/** Dark status-bar icons over a light bar ([light] true), or light icons over a dark one. */
fun setLightStatusBar(window: Window, light: Boolean) {
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
}
