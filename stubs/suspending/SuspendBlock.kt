// Stands in for Kotlin's SuspendLambda (kotlin.coroutines.jvm.internal; internal to Kotlin) in the form
// app.ui.compose.SuspendAction is written against (suspending.SuspendBlock): create and invokeSuspend
// take the plain value a Result carries (a failure as Ig.u_2, which AppLogger.throwOnFailure rethrows)
// and the completion is a ContinuationRef. Resuming runs invokeSuspend and hands its value, unless it
// suspended again, on to the completion.
package suspending

import continuation.ContinuationRef
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class SuspendBlock(val arity: Int, private val completion: ContinuationRef?) : ContinuationRef {
    override val context: CoroutineContext get() = completion?.context ?: EmptyCoroutineContext

    abstract fun create(value: Any?, completion: ContinuationRef): ContinuationRef

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            invokeSuspend(result.fold({ it }, { Ig.u_2(it) }))
        } catch (e: Throwable) {
            completion?.resumeWith(Result.failure(e))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) completion?.resumeWith(Result.success(outcome))
    }
}
