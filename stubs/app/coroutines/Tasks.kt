// Stands in for kotlinx.coroutines' cancellable continuation and an active job under the names the
// code uses.
package app.coroutines

import java.util.concurrent.CancellationException

typealias CancellableTask = kotlinx.coroutines.CancellableContinuation<Unit>

interface ActiveTask {
    fun isActive(): Boolean
    fun cancel(cause: CancellationException?)
}
