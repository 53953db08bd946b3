// Stand in for Compose foundation's ScrollScope and DefaultScrollableState under the names the copied
// scroll code (app.scroll) uses: Coercion.coerce is ScrollScope.scrollBy (consumes a delta, returns
// what was used), Event the scrollable state built on an onDelta function, with the flags saying
// which way it last scrolled.
package app.scroll

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

fun interface Coercion {
    fun coerce(value: Float): Float
}

class Event(@JvmField val onDelta: (Float) -> Float) {
    @JvmField val scrolledForward: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val scrolledBackward: MutableState<Boolean> = mutableStateOf(false)
}
