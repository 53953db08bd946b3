// Stands in for Jetpack Compose UI's rememberNestedScrollInteropConnection under the readable name the
// decompiled Java calls (app.events.ScrollEvents.rememberNestedScroll(composer)).
package app.events

import androidx.compose.runtime.Composer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection

object ScrollEvents {
    @JvmStatic
    fun rememberNestedScroll(composer: Composer): NestedScrollConnection = rememberNestedScrollInteropConnection()
}
