// Stands in for Guava's Uninterruptibles.getUninterruptibly under the name the copied
// kotlinx-coroutines-guava await (concurrent.FutureContinuationRunner kind 1) uses: the value of a
// completed future, waiting through interrupts; a failure comes as an ExecutionException.
package futureutils

import java.util.concurrent.Future

object FutureValues {
    @JvmStatic
    fun valueOf(future: Future<*>): Any? {
        var interrupted = false
        try {
            while (true) {
                try {
                    return future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                }
            }
        } finally {
            if (interrupted) Thread.currentThread().interrupt()
        }
    }
}
