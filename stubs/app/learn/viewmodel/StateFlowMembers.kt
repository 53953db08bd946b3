// Stands in for kotlinx.coroutines' StateFlowImpl.updateState under the obfuscated member name the
// learn view models call on their state flows (i(expected, new)): an extension in the callers'
// package over the served MutableStateFlow. With no expected value it sets the new one; with one
// it sets only while the flow still holds it (compareAndSet).
package app.learn.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow

internal fun <T> MutableStateFlow<T>.i(expected: Any?, new: T): Boolean {
    if (expected == null) {
        value = new
        return true
    }
    @Suppress("UNCHECKED_CAST")
    return compareAndSet(expected as T, new)
}

/** StateFlowImpl.setValue under the obfuscated name h(value) the search view model calls. */
internal fun <T> MutableStateFlow<T>.h(new: T) {
    value = new
}
