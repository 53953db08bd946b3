// Stands in for kotlinx.coroutines under the names the app's component uses (app.coroutine):
// AppScope is CoroutineScope, CoroutineDispatchers.defaultDispatcher is Dispatchers.Default, and
// ScopeFactory is the CoroutineScope(context) factory with SupervisorJob() as its job.
package app.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

typealias AppScope = CoroutineScope

object CoroutineDispatchers {
    @JvmStatic
    val defaultDispatcher: CoroutineDispatcher get() = Dispatchers.Default
}

object ScopeFactory {
    @JvmStatic
    fun create(job: Job): CoroutineScope = CoroutineScope(job)

    @JvmStatic
    fun newJob(): Job = SupervisorJob()
}
