// Stand-in for the dispatcher module's provided main dispatcher (app.coroutines.DispatcherHolder.main).
package app.coroutines

import app.scheduling.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherHolder {
    @JvmField
    val main: ExecutorCoroutineDispatcher = ExecutorCoroutineDispatcher(Dispatchers.Main)
}
