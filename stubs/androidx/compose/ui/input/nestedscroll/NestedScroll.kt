// Stands in for Jetpack Compose (androidx.compose.ui.input.nestedscroll): nested scrolling does
// nothing here.
package androidx.compose.ui.input.nestedscroll

import androidx.compose.ui.Modifier

interface NestedScrollConnection

class NestedScrollDispatcher

fun Modifier.nestedScroll(connection: NestedScrollConnection, dispatcher: NestedScrollDispatcher? = null): Modifier = this
