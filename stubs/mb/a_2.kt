// Stands in for Jetpack Compose (androidx.compose.runtime) under the obfuscated name mb.a_2:
// o collectAsState of a StateFlow, n collectAsState of a Flow with its initial value.
@file:Suppress("ClassName")

package mb

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

object a_2 {
    @JvmStatic
    fun <T> o(flow: StateFlow<T>, composer: Composer, changed: Int): State<T> = flow.collectAsState()

    @JvmStatic
    fun <T> n(flow: Flow<T>, initial: T, composer: Composer, changed: Int): State<T> = flow.collectAsState(initial)
}
