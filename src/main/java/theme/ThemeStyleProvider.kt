/*
 * Applies the app bar theme for the home or you screen. It reuses a style cached under that theme
 * name, or else attaches a ThemeObserver that builds and caches one.
 */
package theme

import android.content.Context
import androidx.lifecycle.c0_2
import app.account2.AppHelper
import app.prefs.sync.UiState

class ThemeStyleProvider(val context: Context, val consumer: AppHelper) {

    companion object {
        /**
         * Map shared by every provider and observer. Entries stay until they are replaced, so a
         * theme loaded once is reused by later calls.
         */
        val cache = mutableMapOf<String, ThemeStyle>()
    }

    val neutralStyle = NeutralStyle(context)

    val fallbackStyle by lazy { DefaultStyle(context) }

    fun loadTheme(
        themeSettingsData: c0_2<UiState<*>>, isHome: Boolean) {
        val themeName = if (isHome) "home" else "you"
        val style : ThemeStyle? = cache[themeName]

        if (style == null) {
                themeSettingsData.f(
                    ThemeObserver(
                        this,
                        themeSettingsData,
                        themeName
                    )
                )

        }
        else consumer.applyAppBarTheme(style)

    }
}
