// Stands in for kotlinx.coroutines' internal ContextScope and MainDispatcherLoader (internal to the served
// library) under the names app.coroutines.scope.ContextScope and MainDispatcherLoader.
package app.coroutines.scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

class ContextScope(override val coroutineContext: CoroutineContext) : CoroutineScope

object MainDispatcherLoader {
    @JvmStatic
    val dispatcher: MainCoroutineDispatcher get() = Dispatchers.Main
}
