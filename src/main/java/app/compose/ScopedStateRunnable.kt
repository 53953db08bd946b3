package app.compose

import androidx.compose.foundation.lazy.LazyListState
import app.vallatix.FlowLoaderJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A runnable bound to a composition's [scope] and a list [state] (the questions screen's form is
 * kind 7): running it scrolls the list back to its first item in that scope.
 */
class ScopedStateRunnable(
    val kind: Int,
    val scope: CoroutineScope,
    val state: Any?,
) : Runnable {
    override fun run() {
        scope.launch { FlowLoaderJob(state as LazyListState).loadFlow() }
    }
}
