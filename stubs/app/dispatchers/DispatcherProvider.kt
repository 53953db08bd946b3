// Stands in for kotlinx.coroutines' default dispatcher (served) under the name the Hilt-style fragment
// bases read it by (app.coroutines.DispatcherHolder.dispatcher): it hands every dispatch on to the
// dispatcher it wraps.
package app.dispatchers

import app.scheduling.ExecutorCoroutineDispatcher
import kotlinx.coroutines.CoroutineDispatcher

open class DispatcherProvider(delegate: CoroutineDispatcher) : ExecutorCoroutineDispatcher(delegate)
