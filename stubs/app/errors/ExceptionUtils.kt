// Stands in for Ktor's Throwable.unwrapCancellationException (ktor-client-core, served) under the name
// the copied CIO connection release (app.question.LazyLayoutBlock kind 4) calls; it hands on to Ktor's.
package app.errors

import io.ktor.client.utils.unwrapCancellationException

object ExceptionUtils {
    /** The first cause of [cause] that is not a cancellation (Ktor's unwrapCancellationException). */
    @JvmStatic
    fun unwrapCancellation(cause: Throwable): Throwable = cause.unwrapCancellationException()
}
