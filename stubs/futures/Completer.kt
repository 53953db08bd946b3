// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer and SafeFuture: completes the
// future it was made for.
package futures

import java.util.concurrent.CompletableFuture

class SafeFuture(@JvmField val delegate: CompletableFuture<Any?>)

class Completer(@JvmField var future: SafeFuture?) {
    @JvmField var tag: Any? = null
    @JvmField var cancellationFuture: Any? = null
    @JvmField var cancelled = false

    fun set(value: Any?): Boolean = future?.delegate?.complete(value) ?: false
    fun setException(error: Throwable): Boolean = future?.delegate?.completeExceptionally(error) ?: false
}
