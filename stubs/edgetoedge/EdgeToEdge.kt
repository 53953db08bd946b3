// Stand-in for androidx.activity.SystemBarStyle and the EdgeToEdge per-API implementations
// (EdgeToEdgeApi30/29/28/26/Base) with EdgeToEdge's default scrim colours and dark-mode detector.
package edgetoedge

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import systembars.SystemBarsStyler

fun interface DarkModeDetector {
    fun invoke(resources: Resources): Any

    companion object {
        @JvmField
        val DEFAULT = DarkModeDetector { resources ->
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
    }
}

object ScrimColors {
    @JvmField val light: Int = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)
    @JvmField val dark: Int = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
}

/**
 * Unlike androidx.activity's SystemBarStyle, this stub keeps no nightMode value, only the two
 * scrim colours and the dark-mode detector.
 */
class BarStyle(@JvmField val lightScrim: Int, @JvmField val darkScrim: Int, @JvmField val detectDarkMode: DarkModeDetector) {
    fun scrim(isDark: Boolean): Int = if (isDark) darkScrim else lightScrim
}

class EdgeToEdgeApi30(minSdk: Int) : SystemBarsStyler(minSdk)
class EdgeToEdgeApi29(minSdk: Int) : SystemBarsStyler(minSdk)
class EdgeToEdgeApi28(minSdk: Int) : SystemBarsStyler(minSdk)
class EdgeToEdgeApi26(minSdk: Int) : SystemBarsStyler(minSdk)
class EdgeToEdgeLegacy(minSdk: Int) : SystemBarsStyler(minSdk)
