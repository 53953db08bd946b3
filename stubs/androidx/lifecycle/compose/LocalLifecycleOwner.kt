// Stand-in for androidx.lifecycle:lifecycle-runtime-compose's LocalLifecycleOwner. It is the same
// CompositionLocal as androidx.compose.ui.platform.LocalLifecycleOwner (as in the real libraries),
// so the owner ComposeView provides is the one read here.
package androidx.lifecycle.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.LifecycleOwner

val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner>
    get() = androidx.compose.ui.platform.LocalLifecycleOwner
