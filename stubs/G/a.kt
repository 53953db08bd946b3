// Stands in for Jetpack Compose (androidx.compose.foundation.lazy) under its obfuscated top-level
// name G.a: rememberLazyListState() with its defaults.
package G

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable

@Composable
fun a(): LazyListState = rememberLazyListState()
