// Stand-in for kotlinx.coroutines' builders (BuildersKt and delay; served) under the name the code
// calls them by (app.coroutines.CoroutineLauncher): launch with Kotlin's default mask (bit 1: no
// context given, bit 2: no start given) as ri.E_2 does, delay, and withContext as runWithContext and
// runWith. Each hands on to the served library.
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

object CoroutineLauncher {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        start: CoroutineStart? = null,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int = 3,
    ): Job = ri.E_2.launch(scope, context, start, block, mask)

    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    suspend fun <T> runWithContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    suspend fun <T> runWith(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    /** Job(): a new active job with no parent. */
    @JvmStatic
    fun newJob(): Job = Job()
}
