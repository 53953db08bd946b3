// Stand-in for the main-thread coroutine dispatcher Hilt's dispatcher module provides, under the
// type name app.scheduling.ExecutorCoroutineDispatcher: it dispatches through kotlinx's Dispatchers.Main.
package app.scheduling

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Runnable

open class ExecutorCoroutineDispatcher(private val delegate: CoroutineDispatcher) : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = delegate.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = delegate.dispatch(context, block)
}
