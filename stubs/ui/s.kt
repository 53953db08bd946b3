// Stands in for a kotlinx.coroutines flow operator taking a count under the obfuscated name the code
// uses (ui.s, as the questions screen's title collector app.vallatix.CollectStateContinuation calls
// it): the served buffer(capacity), which hands every value on unchanged.
package ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer

fun <T> Flow<T>.s(capacity: Int): Flow<T> = buffer(capacity)
