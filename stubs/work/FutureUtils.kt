// Stands in for the future helpers of AndroidX concurrent-futures / Guava under the names the tree's
// future awaiter uses (app.ui3.UiUtils.awaitResult): FutureUtils.getDone (Futures.getDone: the value of
// a completed future, its failure as an ExecutionException), DirectExecutor (MoreExecutors
// .directExecutor: runs a task on the calling thread) and ResumeOnComplete (ToContinuation, kind 0:
// resumes the awaiting call with the future's outcome).
package work

import futures.AsyncResult
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future

object FutureUtils {
    @JvmStatic
    fun getDone(future: Future<*>): Any? {
        check(future.isDone) { "Future was expected to be done: $future" }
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

enum class DirectExecutor : Executor {
    INSTANCE;

    override fun execute(command: Runnable) = command.run()
}

class ResumeOnComplete(
    private val future: AsyncResult,
    private val call: sync.SuspendCall<Any?>,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (future.isCancelled) {
            call.cancel(null)
            return
        }
        try {
            call.resumeWith(Result.success(FutureUtils.getDone(future)))
        } catch (e: ExecutionException) {
            call.resumeWith(Result.failure(e.cause ?: e))
        } catch (e: CancellationException) {
            call.cancel(e)
        }
    }
}
