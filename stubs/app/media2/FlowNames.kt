// Stands in for kotlinx.coroutines' MutableStateFlow.compareAndSet (served) under the obfuscated name
// (g) app.media2.VideoTracker calls it by.
package app.media2

internal fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.g(expect: T, update: T): Boolean = compareAndSet(expect, update)
