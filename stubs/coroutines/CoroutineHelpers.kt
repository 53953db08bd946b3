// Stand-in for kotlinx.coroutines' withContext as the compiled code calls it: a suspending task run on
// the given dispatcher/context.
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

fun interface SuspendTask {
    suspend fun run(): Any?
}

object CoroutineHelpers {
    @JvmStatic
    suspend fun withDispatcher(context: CoroutineContext, task: SuspendTask): Any? = withContext(context) { task.run() }
}
