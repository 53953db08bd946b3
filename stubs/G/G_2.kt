// Stands in for Jetpack Compose (androidx.compose.foundation.lazy.LazyListState) under its obfuscated
// name G.G_2 (h() is its layoutInfo).
@file:Suppress("ClassName")

package G

typealias G_2 = androidx.compose.foundation.lazy.LazyListState
