// Stands in for Jetpack Compose (androidx.compose.ui.platform.CompositionLocalsKt) under its obfuscated
// name O0.s0_2: h is LocalDensity.
@file:Suppress("ClassName")

package O0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.Density

object s0_2 {
    @JvmField
    val h: ProvidableCompositionLocal<Density> = androidx.compose.ui.platform.LocalDensity
}
