// Stands in for lifecycle-runtime-compose's LocalLifecycleOwner under the readable name the tree's
// compiled composables read (app.lifecycle.LifecycleLocals.localOwner): the same CompositionLocal.
package app.lifecycle

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.LifecycleOwner

object LifecycleLocals {
    @JvmField
    val localOwner: ProvidableCompositionLocal<LifecycleOwner> = androidx.compose.ui.platform.LocalLifecycleOwner
}
