// Stands in for a merged cancellation-handler lambda class of the compiled code under the name
// handlers.CancelHandler; only kind 29 is here: the future awaiter's handler, which cancels the future
// it waits on when the waiting coroutine is cancelled.
package handlers

import java.util.concurrent.Future

class CancelHandler(private val kind: Int, private val target: Any?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            29 -> (target as Future<*>).cancel(false)
            else -> throw UnsupportedOperationException("CancelHandler kind $kind")
        }
    }
}
