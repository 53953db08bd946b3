// Stand-in for the dispatcher module's provided main dispatcher (app.coroutines.DispatcherHolder.main).
package app.coroutines

import app.scheduling.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherHolder {
    @JvmField
    val main: ExecutorCoroutineDispatcher = ExecutorCoroutineDispatcher(Dispatchers.Main)

    /** The default dispatcher as the Hilt-style fragment bases read it (app.dispatchers.DispatcherProvider). */
    @JvmField
    val dispatcher: app.dispatchers.DispatcherProvider = app.dispatchers.DispatcherProvider(Dispatchers.Default)

    /** The IO dispatcher as the web screens' Hilt-style base reads it (app.zalnoro.loading.InjectableProductWebFragment). */
    @JvmField
    val io: app.dispatchers.DispatcherProvider = app.dispatchers.DispatcherProvider(Dispatchers.IO)
}
