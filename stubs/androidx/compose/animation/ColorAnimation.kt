// Stands in for Jetpack Compose animation (androidx.compose.animation): animateColorAsState. Nothing
// is animated here: the state holds the target colour at once.
package androidx.compose.animation

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

fun animateColorAsState(
    targetValue: Color,
    animationSpec: Any? = null,
    label: String = "ColorAnimation",
    finishedListener: ((Color) -> Unit)? = null,
): State<Color> {
    val state = remember { mutableStateOf(targetValue) }
    if (state.value != targetValue) {
        state.value = targetValue
        finishedListener?.invoke(targetValue)
    }
    return state
}
