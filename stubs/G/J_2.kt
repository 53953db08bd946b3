// Stands in for Jetpack Compose (androidx.compose.foundation.lazy), obfuscated: G.J_2.a is
// rememberLazyListState().
@file:Suppress("ClassName")

package G

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer

object J_2 {
    @JvmStatic
    fun a(composer: Composer): LazyListState = rememberLazyListState()
}
