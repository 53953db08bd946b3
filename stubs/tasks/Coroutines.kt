// Stand-in for kotlinx.coroutines' launch as compiled (BuildersKt.launch$default), over the served
// coroutines: the scope, the start mode and a block that runs in it.
package tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias Scope = CoroutineScope
typealias StartMode = CoroutineStart
typealias PendingContinuation = kotlinx.coroutines.CancellableContinuation<Any?>

/** A coroutine body run by [Coroutines.launch]. */
interface SuspendBlock {
    suspend fun run(scope: CoroutineScope)
}

/** Deferred.getCompleted. */
interface DeferredValue {
    fun completedValue(): Any?
}

object Coroutines {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, flags: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) {
            (block as? SuspendBlock)?.run(this)
        }
}
