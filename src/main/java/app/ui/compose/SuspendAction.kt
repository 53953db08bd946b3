/*
 * Coroutine body written as a two-stage state machine that awaits source.hide. invoke builds a
 * fresh SuspendAction through create and runs it, so each launch gets its own stage counter
 * starting at 0.
 */
package app.ui.compose

import continuation.ContinuationRef
import logging.AppLogger
import markers.SuspendMarker
import app.dispatch6.SheetStateHolder
import suspending.SuspendBlock
import tasks.TaskScope

class SuspendAction(
    val source: SheetStateHolder,
    completion: ContinuationRef?,
) : SuspendBlock(2, completion), (Any?, Any?) -> Any? {
    /**
     * 0 means hide has not been started yet; 1 means execution is resuming after hide.
     */
    var stage = 0

    override fun create(value: Any?, completion: ContinuationRef): ContinuationRef =
        SuspendAction(source, completion)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as TaskScope, completion as ContinuationRef) as SuspendAction).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (stage) {
            0 -> {
                AppLogger.throwOnFailure(result)
                // stage is advanced before hide is called, so a later resume of this continuation
                // enters branch 1 instead of calling hide again.
                stage = 1
                // When hide suspends, the marker is returned unchanged so the caller suspends too;
                // otherwise execution falls through to return Unit.
                if (source.hide(this) === suspended) return suspended
            }
            1 -> AppLogger.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
