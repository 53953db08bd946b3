// Stands in for kotlinx.coroutines' CancellableContinuationImpl (not public) under the name
// sync.SuspendCall the tree's future awaiter uses: a continuation that is either resumed before
// getResult() (which then returns the value) or later (getResult() answered COROUTINE_SUSPENDED and the
// delegate is resumed then); invokeOnCancellation's handler runs when the caller's job is cancelled.
package sync

import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendCall<T>(private val resumeMode: Int, private val delegate: Continuation<T>) : Continuation<T> {
    private object Undecided
    private object Suspended

    private var state: Any? = Undecided
    private var cancelHandler: ((Throwable?) -> Unit)? = null

    override val context: CoroutineContext get() = delegate.context

    fun invokeOnCancellation(handler: (Throwable?) -> Unit) {
        cancelHandler = handler
        context[Job]?.invokeOnCompletion { cause ->
            if (cause is java.util.concurrent.CancellationException) cancel(cause)
        }
    }

    fun cancel(cause: Throwable?) {
        val c = cause as? java.util.concurrent.CancellationException ?: java.util.concurrent.CancellationException("cancelled")
        val handler = synchronized(this) { if (state === Undecided || state === Suspended) cancelHandler else null }
        handler?.invoke(c)
        resumeWith(Result.failure(c))
    }

    fun getResult(): Any? = synchronized(this) {
        val s = state
        if (s === Undecided) {
            state = Suspended
            return COROUTINE_SUSPENDED
        }
        @Suppress("UNCHECKED_CAST")
        (s as Result<T>).getOrThrow()
    }

    override fun resumeWith(result: Result<T>) {
        val resumeDelegate = synchronized(this) {
            when (state) {
                Undecided -> { state = result; false }
                Suspended -> { state = result; true }
                else -> return
            }
        }
        if (resumeDelegate) delegate.resumeWith(result)
    }
}
