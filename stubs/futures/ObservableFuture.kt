// Stands in for Guava's ListenableFuture under the name the copied kotlinx-coroutines-guava await
// (concurrent.FutureContinuationRunner) uses: a Future that runs listeners once it completes.
package futures

import java.util.concurrent.Executor
import java.util.concurrent.Future

interface ObservableFuture : Future<Any?> {
    fun addListener(listener: Runnable, executor: Executor)
}
