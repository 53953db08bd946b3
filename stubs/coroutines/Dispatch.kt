// Stands in for kotlinx.coroutines' launch and Dispatchers.IO under the names the shop landing's
// loader imports them by (coroutines.launch, coroutines.DispatcherProvider.io).
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchJob

object DispatcherProvider {
    @JvmStatic
    val io: CoroutineDispatcher get() = Dispatchers.IO
}

fun CoroutineScope.launch(block: suspend CoroutineScope.() -> Unit): Job = launchJob(block = block)
