// Stands in for a library's thread setup (threads.ThreadConfig: the priority and StrictMode policy
// its worker threads get) and settable future (threads.ResultFuture, AndroidX's ResolvableFuture).
package threads

import android.os.StrictMode
import java.util.concurrent.CompletableFuture

class ThreadConfig(@JvmField val priority: Int, @JvmField val threadPolicy: StrictMode.ThreadPolicy?)

/** A future completed from outside: set gives the value, setException the failure. */
class ResultFuture<T> : CompletableFuture<T>() {
    fun set(value: T): Boolean = complete(value)

    fun setException(throwable: Throwable): Boolean = completeExceptionally(throwable)
}
