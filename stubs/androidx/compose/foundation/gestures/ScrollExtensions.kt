// Stands in for Jetpack Compose (androidx.compose.foundation.gestures.ScrollExtensions): animateScrollBy
// on a ScrollState, which moves the scroll value by [value] at once (no animation runs here) and
// answers the distance moved.
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ScrollState

suspend fun ScrollState.animateScrollBy(value: Float, animationSpec: SpringSpec<Float> = SpringSpec()): Float {
    scrollTo(this.value + value.toInt())
    return value
}
