// Stands in for kotlinx.coroutines' Flow.first() under the obfuscated name the code uses (ui.l).
package ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun <T> Flow<T>.l(): T = first()
