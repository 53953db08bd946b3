// Stand-in for kotlinx-coroutines helpers under the names app.concurrency uses: the completion
// (CompletableDeferred as Completion and JobState) and withContext / asCoroutineDispatcher.
package app.concurrency

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

interface Completion {
    fun isDone(): Boolean
}

interface JobState {
    fun complete(value: Any?): Boolean
}

/**
 * Unlike kotlinx's CompletableDeferred, which can also be awaited, cancelled or completed
 * exceptionally, this stub only offers isDone and complete.
 */
class CompletionJob : Completion, JobState {
    private val deferred = CompletableDeferred<Any?>()
    override fun isDone(): Boolean = deferred.isCompleted
    override fun complete(value: Any?): Boolean = deferred.complete(value)
}

object CoroutineLauncher {
    @JvmStatic
    suspend fun withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? =
        kotlinx.coroutines.withContext(context, block)

    @JvmStatic
    fun newCompletion(): CompletionJob = CompletionJob()

    @JvmStatic
    fun asDispatcher(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()
}
