// Stands in for Jetpack Compose (androidx.compose.foundation.gestures.ScrollableState) under its
// obfuscated name C.E0_2.
@file:Suppress("ClassName")

package C

typealias E0_2 = androidx.compose.foundation.gestures.ScrollableState
