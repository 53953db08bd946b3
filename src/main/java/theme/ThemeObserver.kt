/*
 * Turns each emitted UiState into a ThemeStyle, stores it in the shared cache under its theme name
 * and applies it to the app bar through the provider's consumer. Loading gives the neutral style,
 * and a successful ThemeSettings result with an image or video gives a ThemeSettingsStyle;
 * anything else gives the fallback.
 */
package theme

import androidx.lifecycle.c0_2
import androidx.lifecycle.d0_2
import app.prefs.sync.Loading
import app.prefs.sync.Success
import app.prefs.sync.UiState
import content.ThemeSettings

class ThemeObserver(val owner: ThemeStyleProvider, val observedData: c0_2<UiState<*>>, private val themeName: String) : d0_2<UiState<*>> {
    override fun d(value: UiState<*>) {

        with(ThemeStyleProvider.cache) {
            set(
                themeName, when (value) {
                    is Success -> {
                        when (value.data) {
                            is ThemeSettings -> {
                                // A ThemeSettings result with neither an image source nor a video
                                // source still gets the fallback style, so its colours alone are
                                // never used.
                                if (value.data.themeData.backgroundImage?.imageSource != null || value.data.themeData.backgroundVideo?.videoSrc != null) ThemeSettingsStyle(
                                    owner.context,
                                    value.data
                                ) else owner.fallbackStyle
                            }

                            else -> owner.fallbackStyle
                        }
                    }

                    is Loading -> owner.neutralStyle
                    else -> owner.fallbackStyle
                },
            )

            owner.consumer.applyAppBarTheme(this[themeName])

            // Stay subscribed while loading so the final theme still gets applied
            if (value !is Loading) observedData.i(this@ThemeObserver)
        }
    }
}
