package scroll

import A.J0_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Scrolls [state] to [height] (the laid-out height of the part above the target), animated. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ScrollCoroutine(state: J0_2, height: Int, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { state.animateScrollTo(height) }
