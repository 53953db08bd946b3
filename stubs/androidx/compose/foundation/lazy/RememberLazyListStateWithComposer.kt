// Stands in for Jetpack Compose (androidx.compose.foundation.lazy): the decompiled form of
// rememberLazyListState that passes the composer: the state remembered at the call site.
package androidx.compose.foundation.lazy

import androidx.compose.runtime.Composer

fun rememberLazyListState(composer: Composer): LazyListState = rememberLazyListState()
