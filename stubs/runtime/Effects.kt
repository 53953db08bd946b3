// Stands in for Compose runtime's SideEffect under the tree's readable name (runtime.Effects.sideEffect,
// in its compiled form with the composer last).
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect

object Effects {
    @JvmStatic
    fun sideEffect(effect: () -> Unit, composer: Composer) = SideEffect(effect)
}
