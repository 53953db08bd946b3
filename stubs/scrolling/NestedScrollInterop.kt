// Stands in for Compose UI's rememberNestedScrollInteropConnection (androidx.compose.ui.platform) under the
// name the code imports (scrolling.rememberNestedScrollConnection): the connection that lets a composable's
// scrolling drive the host's CoordinatorLayout (collapsing toolbar). Under Robolectric nothing scrolls, so
// the connection consumes nothing (NestedScrollConnection's defaults).
package scrolling

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

@Composable
fun rememberNestedScrollConnection(): NestedScrollConnection = remember { object : NestedScrollConnection {} }
