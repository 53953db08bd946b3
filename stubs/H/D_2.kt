// Stands in for Jetpack Compose (androidx.compose.foundation.lazy.grid.LazyGridState) under its
// obfuscated name H.D_2 (g() is its layoutInfo).
@file:Suppress("ClassName")

package H

typealias D_2 = androidx.compose.foundation.lazy.grid.LazyGridState
