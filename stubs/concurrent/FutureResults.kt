// Stands in for Guava's Futures.getDone and the CancellableContinuation call (b, cancel) under the
// names the copied kotlinx-coroutines-guava await (concurrent.FutureContinuationRunner kind 0) uses:
// the value of a future that is done (a failure comes as an ExecutionException).
package concurrent

import java.util.concurrent.Future
import kotlinx.coroutines.CancellableContinuation

object FutureResults {
    @JvmStatic
    fun resultOf(future: Future<*>): Any? {
        check(future.isDone) { "Future was expected to be done: $future" }
        return futureutils.FutureValues.valueOf(future)
    }
}

/** cancel(cause) */
internal fun <T> CancellableContinuation<T>.b(cause: Throwable?): Boolean = cancel(cause)
