// Stands in for Guava's ListenableFuture (not served) under the name futures.AsyncResult: a future
// that runs a listener on an executor once it completes.
package futures

import java.util.concurrent.Executor
import java.util.concurrent.Future

interface AsyncResult : Future<Any?> {
    fun addListener(listener: Runnable, executor: Executor)
}
