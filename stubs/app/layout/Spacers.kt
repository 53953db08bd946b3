// Stands in for Jetpack Compose foundation's Spacer in the decompiled form (composer, modifier) under
// the readable name app.layout.Spacers.
package app.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer

object Spacers {
    @JvmStatic
    fun spacer(composer: Composer, modifier: o0.p_2) = Spacer(modifier)
}
