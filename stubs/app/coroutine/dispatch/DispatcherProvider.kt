// Stands in for kotlinx.coroutines' Dispatchers.IO getter under the name the app's component uses.
package app.coroutine.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherProvider {
    @JvmStatic
    fun dispatcher(): CoroutineDispatcher = Dispatchers.IO
}
