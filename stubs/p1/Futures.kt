// Stands in for androidx.concurrent.futures' CallbackToFutureAdapter under the obfuscated package p1:
// j is the Resolver (b attaches the completer), i_2 the Completer; the future is a CompletableFuture.
@file:Suppress("ClassName")

package p1

import java.util.concurrent.CompletableFuture

interface j {
    /** attachCompleter */
    fun b(completer: i_2): Any?
}

class i_2 {
    @JvmField
    val future: CompletableFuture<Any?> = CompletableFuture()

    fun set(value: Any?): Boolean = future.complete(value)

    fun setException(t: Throwable): Boolean = future.completeExceptionally(t)

    fun setCancelled(): Boolean = future.cancel(false)
}
