// Stands in for Compose's ContentScale under the names the compiled image content (app.fragments.ComposableContent)
// uses: ParamsPart is a ContentScale, TextDefaults.defaultParams the default one (Fit in Compose; nothing is measured here).
package app.layout

import androidx.compose.ui.layout.ContentScale

interface ParamsPart : ContentScale

object TextDefaults {
    @JvmField
    val defaultParams: ParamsPart = object : ParamsPart {}
}
