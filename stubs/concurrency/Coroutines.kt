// Stands in for kotlinx.coroutines (served) under the names the code calls it by in package
// concurrency: CoroutineSupport (delay as suspendDelay, launch with Kotlin's default mask as
// launchTask) and CoroutineLauncher (launch, Executor.asCoroutineDispatcher as dispatcherOf).
package concurrency

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import java.util.concurrent.Executor

object CoroutineSupport {
    @JvmStatic
    suspend fun suspendDelay(timeMillis: Long) = delay(timeMillis)

    @JvmStatic
    fun launchTask(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): Job = ri.E_2.C(scope, context, start, block, mask)
}

object CoroutineLauncher {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): Job = ri.E_2.C(scope, context, start, block, mask)

    @JvmStatic
    fun dispatcherOf(executor: Executor): kotlinx.coroutines.CoroutineDispatcher = executor.asCoroutineDispatcher()
}
